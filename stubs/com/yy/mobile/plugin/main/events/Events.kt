// Stand-in for the host's bus events: the fans-list answer and the user-info answer.
package com.yy.mobile.plugin.main.events

import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.user.UserInfo

class IArtistClient_onUserFansListRsp_EventArgs(
    val result: Int,
    val uid: Long,
    val userList: List<Map<Uint32, String>>?,
    val offset: Int,
    val listSize: Int
)

class IUserClient_onRequestDetailUserInfo_EventArgs(val info: UserInfo)
