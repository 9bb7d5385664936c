/*
 * Supplies the edit-profile UI theme for the current build flavor. The SpdtIndex annotation ties
 * this factory to EditProfileUiTheme, and create picks which implementation to build.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtIndex

@SpdtIndex(clsName = "com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.EditProfileUiTheme")
class Pluginunionpersonalcenter762123960SpdtFactory :
    SpdtExpectToActualFactory<com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.EditProfileUiTheme> {
    override fun create(): com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.EditProfileUiTheme? {
        // Matching is on the runtime class of the current flavor. ANCHORVIVO and ANCHOROPPO both
        // get LiteEditProfileTheme, and every other flavor gets DefaultEditProfileTheme, so this
        // create never returns null.
        when (Spdt.currentFlavor()::class) {
            ANCHORVIVO::class -> return com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.LiteEditProfileTheme()
            ANCHOROPPO::class -> return com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.LiteEditProfileTheme()
            else -> return com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit.DefaultEditProfileTheme()
        }
    }

}
