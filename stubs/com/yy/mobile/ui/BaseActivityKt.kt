// Stand-in for the host's base activity: a support FragmentActivity that injects ARouter's autowired fields.
package com.yy.mobile.ui

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.yy.mobile.android.arouter.launcher.ARouter

open class BaseActivityKt : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
}
