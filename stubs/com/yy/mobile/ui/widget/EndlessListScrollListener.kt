// Stand-in for the host's endless-list listener: asks for more data when the last row comes into view.
package com.yy.mobile.ui.widget

import android.widget.AbsListView
import android.widget.ListView

class EndlessListScrollListener(@Suppress("UNUSED_PARAMETER") statusLayout: StatusLayout?) : AbsListView.OnScrollListener {
    interface EndlessListener {
        fun onLoadData()

        fun shouldLoadData(): Boolean
    }

    var listener: EndlessListener? = null
    private var loading = false

    fun onLoadComplete() {
        loading = false
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // Header and footer rows are not data: an empty list has no last row to reach.
        val extras = (view as? ListView)?.let { it.headerViewsCount + it.footerViewsCount } ?: 0
        if (!loading && totalItemCount > extras && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true
            if (listener?.shouldLoadData() == true) listener?.onLoadData()
        }
    }
}
