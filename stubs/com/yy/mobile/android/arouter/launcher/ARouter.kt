// Stand-in for the host's ARouter: injects autowired fields and starts routes as yymobile:/ links.
package com.yy.mobile.android.arouter.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yy.mobile.android.arouter.facade.template.ISyringe

class ARouter private constructor() {

    /** Runs the target class's generated `$$ARouter$$Autowired` injector. */
    fun inject(target: Any) {
        val syringe = Class.forName(target.javaClass.name + "\$\$ARouter\$\$Autowired")
        (syringe.getDeclaredConstructor().newInstance() as ISyringe).inject(target)
    }

    /** No provider service is registered with this stand-in, so every lookup finds none. */
    @Suppress("UNUSED_PARAMETER")
    fun <T> navigation(service: Class<T>): T? = null

    fun build(path: String) = Postcard(path)

    companion object {
        private val instance = ARouter()

        @JvmStatic
        fun getInstance() = instance
    }
}

class Postcard(private val path: String) {
    private val extras = Bundle()

    fun withLong(key: String, value: Long) = apply { extras.putLong(key, value) }

    fun navigation(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("yymobile:/$path")).putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
