package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

/**
 * Which optional fields the edit-profile screen shows; each flavor gets its own through the Spdt factory.
 */
interface EditProfileUiTheme {
    /**
     * True shows the field on the edit-profile screen; false hides it.
     */
    val yyIdVisible: Boolean
    val roomIdVisible: Boolean
    val hometownVisible: Boolean
    val descriptionVisible: Boolean
}
