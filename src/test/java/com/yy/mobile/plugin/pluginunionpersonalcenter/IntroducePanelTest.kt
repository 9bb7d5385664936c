/*
 * Tests the introduce panel by adding IntroduceFragment to a bare FragmentActivity.
 * UserCoreImpl.users acts as the server's user data, and LoginUtil sets who is logged in. glideUrl
 * reads the model of the Glide request stored in a view's tag. That lets the tests see which
 * avatar url the panel chose without loading any image. One test covers loading and avatar choice,
 * and the other covers clicks with and without login.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter

import android.support.v4.app.FragmentActivity
import android.view.View
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment
import com.yymobile.core.user.UserCoreImpl
import com.yymobile.core.user.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class IntroducePanelTest {
    private lateinit var host: ActivityController<FragmentActivity>

    private fun showPanel(): IntroduceFragment {
        // Kept in a field so a test can pause and resume the host. Each call builds a new
        // activity.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val panel = IntroduceFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commit()
        host.get().supportFragmentManager.executePendingTransactions()
        return panel
    }

    /** The url that Glide was last asked to load into the view, or null when it was asked none. */
    private fun glideUrl(view: View) = view.tag?.let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) }

    @Test
    fun showsTheNickAndYyIdOnceLoadedAndTheLargestAvatar() {
        LoginUtil.login(31)
        // Only the first url slot, "u", is non-blank, so that is the avatar loaded.
        UserCoreImpl.users[31] = UserInfo(31, "小星星", 9031, "u", " ", "", " ")
        val panel = showPanel()
        // The answer arrives over RxBus on the main looper, so the nick and YY id stay hidden
        // until idle() delivers it.
        assertEquals(View.GONE, panel.nickName.visibility)
        assertEquals(View.GONE, panel.yyId.visibility)
        idle()
        assertEquals("小星星", panel.nickName.text.toString())
        assertEquals("YY: 9031", panel.yyId.text.toString())
        assertEquals(View.VISIBLE, panel.yyId.visibility)
        assertEquals("u", glideUrl(panel.avatar))
        // Each pass fills one more url slot, and the last filled one wins: u100, then u144, then
        // u640.
        for ((user, url) in listOf(UserInfo(31, "n", 1, "u", "u100") to "u100", UserInfo(31, "n", 1, "u", "u100", "u144") to "u144",
            UserInfo(31, "n", 1, "u", "u100", "u144", "u640") to "u640")) {
            UserCoreImpl.users[31] = user
            // Pause and resume make the panel fetch the user again, so it picks up the changed
            // entry.
            host.pause().resume()
            idle()
            assertEquals(url, glideUrl(panel.avatar))
        }

        LoginUtil.login(32)
        // Every url slot is blank or empty, so Glide gets no request and the default portrait
        // shows.
        UserCoreImpl.users[32] = UserInfo(32, "空", 9032, " ", "", " ", "")
        val blank = showPanel()
        idle()
        assertEquals("YY: 9032", blank.yyId.text.toString())
        assertNull(glideUrl(blank.avatar))
        assertEquals(R.drawable.default_portrait, shadowOf(blank.avatar.drawable).createdFromResId)
    }

    @Test
    fun avatarOpensOwnProfileAndNickOpensEditProfileOnlyWhenLoggedIn() {
        LoginUtil.login(33)
        val panel = showPanel()
        // The avatar opens the logged-in user's own profile, passing their uid.
        panel.avatar.performClick()
        val profile = shadowOf(host.get()).nextStartedActivity
        assertEquals("yymobile://User/View", profile.dataString)
        assertEquals(33L, profile.getLongExtra("extra_anchor_uid", 0))
        panel.nickName.performClick()
        assertEquals("yymobile://User/EditProfile", shadowOf(host.get()).nextStartedActivity.dataString)

        // Uid 0 means logged out, so neither view starts an activity.
        LoginUtil.login(0)
        panel.avatar.performClick()
        panel.nickName.performClick()
        assertNull(shadowOf(host.get()).nextStartedActivity)
    }
}
