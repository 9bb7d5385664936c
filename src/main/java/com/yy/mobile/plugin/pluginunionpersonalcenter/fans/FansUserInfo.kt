/*
 * Holds one fan's identity, avatar and counts as an immutable record compared by value.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.fans

data class FansUserInfo(val uid: Long, val nick: String, val avatar: String, val fansNum: Int, val anchorV: Int, val isAnchor: Boolean)
