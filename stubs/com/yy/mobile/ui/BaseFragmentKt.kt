// Stand-in for the host's base fragment: network checks and the loading / reload / no-data states in the root's StatusLayout.
package com.yy.mobile.ui

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.yy.mobile.ui.widget.StatusLayout

open class BaseFragmentKt : Fragment() {
    val handler = Handler(Looper.getMainLooper())

    open fun getLoadListener(): View.OnClickListener? = null

    fun isNetworkAvailable(): Boolean =
        (activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

    /** Toasts when offline; true when the network is there. */
    fun checkNetToast(): Boolean {
        val available = isNetworkAvailable()
        if (!available) Toast.makeText(activity, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show()
        return available
    }

    fun checkActivityValid() = activity?.isFinishing == false

    @Suppress("UNUSED_PARAMETER")
    fun showLoading(root: View?, drawable: Int, text: Int) = statusLayout(root)?.showStatus(ProgressBar(activity))

    fun showReload(root: View?, drawable: Int, text: Int) =
        statusLayout(root)?.showStatus(statusView(drawable, getString(text)).apply { setOnClickListener { getLoadListener()?.onClick(it) } })

    fun showReload(drawable: Int, text: Int) = showReload(view, drawable, text)

    fun showNoData(drawable: Int, text: String) = statusLayout(view)?.showStatus(statusView(drawable, text))

    fun hideStatus() = statusLayout(view)?.showStatus(null)

    private fun statusView(drawable: Int, text: String) = TextView(activity).apply {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.DKGRAY)
        setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
        this.text = text
    }

    private fun statusLayout(root: View?): StatusLayout? = root as? StatusLayout
        ?: (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { statusLayout(group.getChildAt(it)) } }
}
