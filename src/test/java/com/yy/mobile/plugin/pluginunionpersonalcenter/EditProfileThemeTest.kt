/*
 * Checks the edit-profile theme for each flavor. The test sets Spdt.flavor, creates the theme
 * through the generated factory, and compares the four visibility flags in a fixed order.
 * ANCHORVIVO and ANCHOROPPO hide all four fields, and any other object shows them.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.factory.Pluginunionpersonalcenter762123960SpdtFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class EditProfileThemeTest {
    private fun fieldsShownFor(flavor: Any): List<Boolean> {
        // Spdt.flavor is one process-wide value, and nothing resets it. It must be set before
        // create, and the last value set here, a plain Any(), stays in place for later tests.
        Spdt.flavor = flavor
        val theme = Pluginunionpersonalcenter762123960SpdtFactory().create()!!
        return listOf(theme.yyIdVisible, theme.roomIdVisible, theme.hometownVisible, theme.descriptionVisible)
    }

    @Test
    fun anchorVivoAndOppoHideFourFieldsOtherFlavoursShowThem() {
        assertEquals(List(4) { false }, fieldsShownFor(ANCHORVIVO()))
        assertEquals(List(4) { false }, fieldsShownFor(ANCHOROPPO()))
        assertEquals(List(4) { true }, fieldsShownFor(Any()))
    }
}
