package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

/**
 * The EditProfileUiTheme of every flavor without its own: all four fields show.
 */
internal class DefaultEditProfileTheme : EditProfileUiTheme {
    /**
     * All true, so a flavor without its own theme hides no field.
     */
    override val yyIdVisible: Boolean = true
    override val roomIdVisible: Boolean = true
    override val hometownVisible: Boolean = true
    override val descriptionVisible: Boolean = true
}
