/*
 * Implements EditProfileUiTheme with each of its four overridden visibility flags fixed to false,
 * values that never change after construction.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.edit

import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual

/**
 * Registers this class under SpdtActual for the two listed annotation classes.
 */
@SpdtActual(ANCHORVIVO::class, ANCHOROPPO::class)
internal class LiteEditProfileTheme : EditProfileUiTheme {
    override val yyIdVisible: Boolean = false
    override val roomIdVisible: Boolean = false
    override val hometownVisible: Boolean = false
    override val descriptionVisible: Boolean = false
}
