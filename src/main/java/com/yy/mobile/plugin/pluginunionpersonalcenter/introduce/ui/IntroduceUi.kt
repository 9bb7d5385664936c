/*
 * Views the presenter fills, which IntroduceFragment supplies from its layout.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui

import android.widget.ImageView
import android.widget.TextView

interface IntroduceUi {
    val nickName: TextView
    val yyId: TextView
    val avatar: ImageView
}
