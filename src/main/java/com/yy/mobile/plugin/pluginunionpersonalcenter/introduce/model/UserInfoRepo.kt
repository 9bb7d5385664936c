package com.yy.mobile.plugin.pluginunionpersonalcenter.introduce.model

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yymobile.core.CoreFactory
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * User info from the host's user core; answers arrive on RxBus while the events are bound.
 */
class UserInfoRepo {
    /**
     * A PublishSubject keeps nothing, so an answer that arrives while no one subscribes to
     * requestUserInfo is lost.
     */
    private val answers = PublishSubject.create<UserInfo>()
    private var binding: Disposable? = null

    fun onEventBind() {
        // Answers are only relayed between onEventBind and onEventUnBind.
        binding = RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java, true)
            .subscribe { answers.onNext(it.info) }
    }

    fun onEventUnBind() {
        binding?.dispose()
    }

    /** Asks the user core for [uid] on subscribe and emits each answer for that uid. */
    fun requestUserInfo(uid: Long): Observable<UserInfo> = answers.filter { it.userId == uid }
        .doOnSubscribe { CoreFactory.getCore(IUserCore::class.java).requestDetailUserInfo(uid) }
}
