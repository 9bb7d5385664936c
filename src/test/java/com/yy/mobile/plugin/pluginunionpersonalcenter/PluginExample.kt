/*
 * Plays the host and prints what the plug-in shows. It logs in uid 10001, adds three fans, opens
 * the fans route and prints the title and each fan row. It then stores a user entry, adds
 * IntroduceFragment to a bare activity, and prints the nick and YY id once the answer is
 * delivered. Last, it builds the edit-profile theme for whatever flavor Spdt currently holds and
 * prints its four flags.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter

import android.support.v4.app.FragmentActivity
import android.widget.TextView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.factory.Pluginunionpersonalcenter762123960SpdtFactory
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceFragment
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yymobile.core.artist.ArtistCoreImpl
import com.yymobile.core.user.UserCoreImpl
import com.yymobile.core.user.UserInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: does the host's part and prints what the plug-in shows. Run with `mvn -B test -Dtest=PluginExample`. */
@RunWith(RobolectricTestRunner::class)
class PluginExample {
    @Test
    fun run() {
        LoginUtil.login(10001)
        // The arguments follow FansScreenTest.addFans: owner, fan uid, nick, avatar url, fans
        // count, badge code and anchor flag.
        ArtistCoreImpl.addFan(10001, 20001, "小鱼", "http://localhost/20001.png", 1280, 1, true)
        ArtistCoreImpl.addFan(10001, 20002, "阿青", "http://localhost/20002.png", 36, 2, false)
        ArtistCoreImpl.addFan(10001, 20003, "路人甲", "", 0, 0, false)

        val fans = openRoute("/PersonalCenter/MyFans", 10001)
        println("Title: " + fans.findViewById<SimpleTitleBar>(R.id.title_bar)!!.title.text)
        val list = fans.findViewById<PullToRefreshListView>(R.id.lv_list)!!.refreshableView
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Rows without a tv_name, such as the header, are skipped.
            val name = row.findViewById<TextView>(R.id.tv_name) ?: continue
            val flag = if (row.findViewById<TextView>(R.id.anchor_flag)!!.isShown) " [主播]" else ""
            println("  " + name.text + "  " + row.findViewById<TextView>(R.id.fans_num_txt)!!.text + flag)
        }

        // Only iconUrl is named. Every other url slot keeps its default.
        UserCoreImpl.users[10001] = UserInfo(10001, "小星星", 90010001, iconUrl = "http://localhost/10001.png")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = IntroduceFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commit()
        host.supportFragmentManager.executePendingTransactions()
        // The user-info answer is posted for the main thread, so idle is needed before the nick
        // and YY id hold text.
        idle()
        println("Introduce panel: " + panel.nickName.text + " / " + panel.yyId.text)

        // The theme follows whatever Spdt.flavor holds at this point, and the printed class name
        // shows which flavor that was.
        val theme = Pluginunionpersonalcenter762123960SpdtFactory().create()!!
        println("Edit-profile theme for flavour ${Spdt.currentFlavor()::class.simpleName}: yyId=${theme.yyIdVisible}" +
            " roomId=${theme.roomIdVisible} hometown=${theme.hometownVisible} description=${theme.descriptionVisible}")
    }
}
