/*
 * Shows the introduce panel by inflating its layout, binding the avatar, nick and YY id views that
 * IntroduceUi exposes, and handing itself to a presenter with a fresh UserInfoRepo and a Provider
 * of the current activity. The fragment forwards its lifecycle to that presenter: onCreate once
 * the view exists, onResume on every resume, onDestroy before its own teardown. The views must be
 * set in onCreateView before presenter.onCreate runs.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.plugin.pluginunionpersonalcenter.R
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model.UserInfoRepo
import com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.presenter.IntroducePresenterImpl
import javax.inject.Provider

/**
 * The introduce panel: the logged-in user's avatar, nick and YY id, driven by IntroducePresenterImpl.
 */
class IntroduceFragment : Fragment(), IntroduceUi {
    override lateinit var nickName: TextView
    override lateinit var yyId: TextView
    override lateinit var avatar: ImageView

    /**
     * Built on first use, in onViewCreated. The Provider reads activity each time it is asked, so
     * it gives the activity attached at that moment rather than one captured when the fragment was
     * made.
     */
    private val presenter by lazy { IntroducePresenterImpl(Provider { activity }, this, UserInfoRepo()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.personalcenter_fragment_introduce, container, false)
        // The !! makes a layout without any of these ids fail here. The lateinit views must hold
        // values before onViewCreated hands control to the presenter.
        avatar = root.findViewById<ImageView>(R.id.iv_avatar)!!
        nickName = root.findViewById<TextView>(R.id.tv_nick)!!
        yyId = root.findViewById<TextView>(R.id.tv_yy_id)!!
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }
}
