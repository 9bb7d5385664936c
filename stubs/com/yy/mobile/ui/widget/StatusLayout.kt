// Stand-in for the host's status layout: shows one status view (loading, reload, no data) over its content.
package com.yy.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class StatusLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var status: View? = null
        private set

    fun showStatus(view: View?) {
        removeView(status)
        status = view
        if (view != null) addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
