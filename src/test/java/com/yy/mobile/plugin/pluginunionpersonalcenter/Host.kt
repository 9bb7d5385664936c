package com.yy.mobile.plugin.pluginunionpersonalcenter

import android.app.Activity
import android.os.Looper
import com.yy.mobile.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper has due; Robolectric keeps it paused. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The host's part: navigates the route through ARouter and runs the activity that the intent resolves to. */
fun openRoute(path: String, uid: Long): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Navigating from the application context queues the route's intent as the next started
    // activity.
    ARouter.getInstance().build(path).withLong("uid", uid).navigation(app)
    val intent = shadowOf(app).nextStartedActivity
    // The route must resolve to an activity declared in the manifest; otherwise the !! throws.
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
    // setup() runs create through resume. idle() then delivers the answers posted to the main
    // looper.
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}
