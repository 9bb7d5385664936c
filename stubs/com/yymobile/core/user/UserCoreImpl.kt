// Stand-in for the host's user server: answers user-info requests over RxBus from its in-memory users.
package com.yymobile.core.user

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs

object UserCoreImpl : IUserCore {
    val users = mutableMapOf<Long, UserInfo>()

    override fun requestDetailUserInfo(userId: Long) {
        users[userId]?.let { RxBus.getDefault().post(IUserClient_onRequestDetailUserInfo_EventArgs(it)) }
    }
}
