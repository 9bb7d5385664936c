// Stand-in for the host's title bar: a centred title and a back button.
package com.yy.mobile.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class SimpleTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val title = TextView(context).apply { textSize = 17f; setTextColor(Color.BLACK) }

    init {
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitlte(text: String) {
        title.text = text
    }

    fun setBg(color: Int) = setBackgroundColor(color)

    fun setLeftBtn(icon: Int, listener: OnClickListener) {
        val back = TextView(context).apply {
            text = "返回"
            gravity = Gravity.CENTER_VERTICAL
            setTextColor(Color.BLACK)
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            setOnClickListener(listener)
        }
        addView(back, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
    }
}
