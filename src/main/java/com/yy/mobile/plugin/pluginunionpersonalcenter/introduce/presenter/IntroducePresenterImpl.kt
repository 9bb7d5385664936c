/*
 * Drives a header showing the logged-in user's avatar, nickname and YY id. onCreate binds repo
 * events and wires the clicks. Each onResume requests the current uid's info and fills the views
 * on the main thread. onDestroy unbinds and disposes the shared CompositeDisposable, after which
 * RxJava disposes any later addition at once.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter

import android.annotation.SuppressLint
import android.support.v4.app.FragmentActivity
import android.view.View
import com.bumptech.glide.Glide
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui.IntroduceUi
import com.yy.mobile.ui.utils.clicks
import com.yymobile.core.user.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

class IntroducePresenterImpl @Inject constructor(
    private val activity: Provider<FragmentActivity>,
    private val ui: IntroduceUi,
    private val repo: UserInfoRepo
) : IntroducePresenter {

    /**
     * The activity is fetched from the Provider on each use, so clicks and Glide calls read it
     * afresh.
     */
    private val context get() = activity.get()
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        repo.onEventBind()
        // The text views stay hidden until a user-info response in onResume makes them visible.
        ui.nickName.visibility = View.GONE
        ui.yyId.visibility = View.GONE
        disposables.add(ui.avatar.clicks().subscribe { gotoPersonalCenter() })
        disposables.add(ui.nickName.clicks().subscribe { gotoEditProfile() })
    }

    /**
     * Starts at 0, so the first onResume resets the avatar unless the uid is also 0.
     */
    private var lastUid: Long = 0
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        val uid = LoginUtil.getUid()
        // The placeholder is reset only when the uid changes, so the same user keeps the current
        // image while the new request runs.
        if (uid != lastUid) {
            ui.avatar.setImageResource(R.drawable.default_portrait)
            lastUid = uid
        }
        // Each resume adds another subscription, and all of them stay in disposables until
        // onDestroy.
        disposables.add(repo.requestUserInfo(uid)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { userInfo ->
                ui.nickName.visibility = View.VISIBLE
                ui.yyId.visibility = View.VISIBLE
                ui.nickName.text = userInfo.nickName
                ui.yyId.text = "YY: ${userInfo.yyId}"
                val avatarUrl = avatar(userInfo)
                if (avatarUrl == null) {
                    ui.avatar.setImageResource(R.drawable.default_portrait)
                } else {
                    Glide.with(context).load(avatarUrl).into(ui.avatar)
                }
            }
        )
    }

    /**
     * Returns the first non-blank URL in the order 640, 144, 100, then plain iconUrl. For example,
     * a blank 640 URL and a set 144 URL yields the 144 URL. If all are blank, it returns null.
     */
    private fun avatar(user: UserInfo): String? {
        fun blankToNull(url: String?): String? = if (url.isNullOrBlank()) null else url
        var iconUrl: String? = blankToNull(user.iconUrl_640_640)
        if (iconUrl == null) {
            iconUrl = blankToNull(user.iconUrl_144_144)
        }
        if (iconUrl == null) {
            iconUrl = blankToNull(user.iconUrl_100_100)
        }
        if (iconUrl == null) {
            iconUrl = blankToNull(user.iconUrl)
        }
        return iconUrl
    }

    override fun onDestroy() {
        repo.onEventUnBind()
        disposables.dispose()
    }

    /**
     * Navigation happens only when checkLoginStatus returns true. This route passes the logged-in
     * uid as extra_anchor_uid.
     */
    private fun gotoPersonalCenter() {
        if (LoginUtil.checkLoginStatus(context)) {
            ARouter.getInstance()
                .build("/User/View")
                .withLong("extra_anchor_uid", LoginUtil.getUid())
                .navigation(context)
        }
    }

    private fun gotoEditProfile() {
        if (LoginUtil.checkLoginStatus(context)) {
            ARouter.getInstance()
                .build("/User/EditProfile")
                .navigation(context)
        }
    }
}
