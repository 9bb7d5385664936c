/*
 * Robolectric tests of the fans screen, opened through the /PersonalCenter/MyFans route with a
 * uid. Before each test, uid 100 is logged in and a recording IArtistCore is registered. It notes
 * every requested page number in asked and hands the request to answer. Helpers reach into the
 * opened activity for the list, its unwrapped adapter, the status view and the title. Each test
 * uses its own owner uid, from 100 to 800, so the fans it adds sit apart from the other tests'
 * fans.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansListRsp_EventArgs
import com.yy.mobile.plugin.pluginunionpersonalcenter.fans.UserFansListAdapter
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.StatusLayout
import com.yymobile.core.CoreFactory
import com.yymobile.core.artist.ArtistCoreImpl
import com.yymobile.core.artist.IArtistCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FansScreenTest {
    /** Page numbers asked of the server, in order; [answer] is how the server replies. */
    private val asked = mutableListOf<Int>()
    /**
     * By default this passes the request on to ArtistCoreImpl's own queryUserFansList. A test
     * replaces it to post an error or to never reply.
     */
    private var answer: (Long, Int, Int) -> Unit = ArtistCoreImpl::queryUserFansList

    @Before
    fun recordRequests() {
        // With uid 100 logged in, a route for uid 100 is the user's own list ("我的粉丝"), and any
        // other uid is someone else's ("TA的粉丝").
        LoginUtil.login(100)
        CoreFactory.registerCore(IArtistCore::class.java, object : IArtistCore {
            override fun queryUserFansList(uid: Long, pageNo: Int, pageSize: Int) {
                asked += pageNo
                answer(uid, pageNo, pageSize)
            }
        })
    }

    /**
     * Puts ArtistCoreImpl itself back as the artist core, so the next test starts from the real
     * answers again.
     */
    @After
    fun restoreServer() = CoreFactory.registerCore(IArtistCore::class.java, ArtistCoreImpl)

    /**
     * Example for addFans(100, 3): fans 100001 to 100003 are named fan1 to fan3. Their fans counts
     * are 10, 20 and 30, their badge codes (it % 3) are 1, 2 and 0, and only fan1 is an anchor.
     */
    private fun addFans(uid: Long, count: Int) = (1..count).forEach {
        ArtistCoreImpl.addFan(uid, uid * 1000 + it, "fan$it", "http://localhost/$it.png", it * 10, it % 3, it == 1)
    }

    private fun list(a: Activity) = a.findViewById<PullToRefreshListView>(R.id.lv_list)!!
    /**
     * The list wraps the fans adapter in a HeaderViewListAdapter because of its header and footer
     * rows. The unwrapped adapter's count and positions cover only fans.
     */
    private fun adapter(a: Activity) = (list(a).refreshableView.adapter as HeaderViewListAdapter).wrappedAdapter as UserFansListAdapter
    /**
     * As the tests read it, this is null when no status shows and a TextView for the reload or
     * no-data state.
     */
    private fun status(a: Activity) = a.findViewById<StatusLayout>(R.id.status_layout)!!.status
    private fun title(a: Activity) = a.findViewById<SimpleTitleBar>(R.id.title_bar)!!.title.text.toString()

    @Test
    fun ownFansOpenFromTheRouteWithTitleAndRows() {
        addFans(100, 3)
        val screen = openRoute("/PersonalCenter/MyFans", 100)
        assertEquals("我的粉丝", title(screen))
        val rows = list(screen).refreshableView
        // Child 0 is a header row, so fan1 to fan3 sit at children 1 to 3.
        val shown = (1..3).map { rows.getChildAt(it) }
        assertEquals(listOf("fan1", "fan2", "fan3"), shown.map { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() })
        // fan2 has 2 * 10 = 20 fans.
        assertEquals("粉丝数：20", shown[1].findViewById<TextView>(R.id.fans_num_txt)!!.text.toString())
        assertEquals(listOf(true, false, false), shown.map { it.findViewById<View>(R.id.anchor_flag)!!.isShown })
        val badges = shown.map { it.findViewById<View>(R.id.iv_portrait_authVIcon)!! }
        // The badge follows the code from addFans: 1 shows the VIP icon, 2 the auth-V icon, and 0
        // hides it.
        assertEquals(listOf(R.drawable.me_icon_vip, R.drawable.common_portrait_auth_v_10),
            badges.take(2).map { shadowOf(it.background).createdFromResId })
        assertEquals(View.GONE, badges[2].visibility)
        assertTrue(shown.all { it.findViewById<android.widget.ImageView>(R.id.iv_portrait_headIcon)!!.drawable != null })
        // A recycled VIP row given to a fan without a badge hides it.
        val recycled = adapter(screen).getView(2, shown[0], rows)
        assertEquals(View.GONE, recycled.findViewById<View>(R.id.iv_portrait_authVIcon)!!.visibility)
    }

    @Test
    fun otherUidTitleBackButtonAndUidMinusOne() {
        val other = openRoute("/PersonalCenter/MyFans", 200)
        assertEquals("TA的粉丝", title(other))
        // The back button is found by its "返回" text because the title bar adds it without an id.
        val back = ArrayList<View>().also { other.findViewById<View>(R.id.title_bar)!!.findViewsWithText(it, "返回", View.FIND_VIEWS_WITH_TEXT) }
        back.single().performClick()
        assertTrue(other.isFinishing)
        // Uid -1 gives a screen without the fans list and sends no request, so asked holds only
        // uid 200's page 1.
        val none = openRoute("/PersonalCenter/MyFans", -1)
        assertNull(none.findViewById(R.id.lv_list))
        assertEquals(listOf(1), asked)
    }

    @Test
    fun scrollingToTheEndLoadsPagesUntilAShortOne() {
        // 25 fans: page 1 fills 20 rows, and reaching the end asks for page 2, which brings the
        // last 5.
        addFans(300, 25)
        val screen = openRoute("/PersonalCenter/MyFans", 300)
        assertEquals(20, adapter(screen).count)
        val rows = list(screen).refreshableView
        rows.setSelection(rows.count - 2) // the last fan; the footer row can't be selected
        idle()
        assertEquals(listOf(1, 2), asked)
        assertEquals(25, adapter(screen).count)
        assertEquals("fan25", adapter(screen).getItem(24).nick)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Page 2 was short, so reaching the end again asks for nothing more.
        rows.setSelection(rows.count - 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(1, 2), asked)
    }

    @Test
    fun pullingDownAsksForPageOneAgain() {
        addFans(400, 3)
        val screen = openRoute("/PersonalCenter/MyFans", 400)
        val ptr = list(screen)
        val start = SystemClock.uptimeMillis()
        // A long downward drag from y 10 to 800, then a release. idle after each event runs the
        // work the view posts.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 60f,
            MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f).forEach { (action, y) ->
            ptr.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 100f, y, 0))
            idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The refresh asks for page 1 again and replaces the rows instead of adding to them, so
        // the count stays at 3.
        assertEquals(listOf(1, 1), asked)
        assertEquals(3, adapter(screen).count)
    }

    @Test
    fun noFansShowTheNoDataText() {
        val screen = openRoute("/PersonalCenter/MyFans", 500)
        assertEquals("当前没有粉丝……", (status(screen) as TextView).text.toString())
    }

    @Test
    fun errorOfflineAndTimeoutShowTheReloadPromptThatAsksForPageOne() {
        val reload = RuntimeEnvironment.getApplication().getString(R.string.click_screen_reload)
        // Answers each request with result 1 and no list, which the screen shows as a failure.
        answer = { uid, pageNo, _ -> RxBus.getDefault().post(IArtistClient_onUserFansListRsp_EventArgs(1, uid, null, pageNo, 0)) }
        val failed = openRoute("/PersonalCenter/MyFans", 600)
        assertEquals(reload, (status(failed) as TextView).text.toString())

        // From here the server never answers. A click on the prompt asks for page 1 again, and ten
        // idle seconds later the reload prompt is back without any reply.
        answer = { _, _, _ -> }
        (status(failed) as TextView).performClick()
        assertEquals(listOf(1, 1), asked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(reload, (status(failed) as TextView).text.toString())

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the screen shows the reload prompt without asking the server at
        // all.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        asked.clear()
        val offline = openRoute("/PersonalCenter/MyFans", 601)
        assertEquals(reload, (status(offline) as TextView).text.toString())
        assertEquals(emptyList<Int>(), asked)
    }

    @Test
    fun anErrorKeepsTheRowsShown() {
        addFans(700, 3)
        val screen = openRoute("/PersonalCenter/MyFans", 700)
        // A failure for page 2, after page 1 has loaded, leaves the 3 rows in place and shows no
        // status over them.
        RxBus.getDefault().post(IArtistClient_onUserFansListRsp_EventArgs(1, 700, null, 2, 0))
        idle()
        assertEquals(3, adapter(screen).count)
        assertNull(status(screen))
    }

    @Test
    fun tappingAFanOpensTheirProfileButNotTheHeader() {
        addFans(800, 2)
        val screen = openRoute("/PersonalCenter/MyFans", 800)
        val rows: ListView = list(screen).refreshableView
        // Position 0 is the header: clicking it starts no activity.
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Position 2 is fan2, whose id is 800 * 1000 + 2 = 800002.
        rows.performItemClick(rows.getChildAt(2), 2, 0)
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("yymobile://User/View", opened.dataString)
        assertEquals(800002L, opened.getLongExtra("extra_anchor_uid", 0))
    }
}
