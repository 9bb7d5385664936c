// Stand-in for the host's artist server: answers fans-list queries over RxBus from its in-memory rows.
package com.yymobile.core.artist

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IArtistClient_onUserFansListRsp_EventArgs
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.ent.artist.IPQueryUserFansListRsp

object ArtistCoreImpl : IArtistCore {
    private val fans = mutableMapOf<Long, MutableList<Map<Uint32, String>>>()

    fun addFan(uid: Long, fanUid: Long, nick: String, avatar: String, fansNum: Int, anchorV: Int, isAnchor: Boolean) {
        fans.getOrPut(uid) { mutableListOf() } += mapOf(
            IPQueryUserFansListRsp.ITEM_FRIEND_UID to "$fanUid",
            IPQueryUserFansListRsp.ITEM_FRIEND_NICK_NAME to nick,
            IPQueryUserFansListRsp.ITEM_FRIEND_AVATAR to avatar,
            IPQueryUserFansListRsp.ITEM_FRIEND_FANS_NUM to "$fansNum",
            IPQueryUserFansListRsp.ITEM_FRIEND_AUTH_V to "$anchorV",
            IPQueryUserFansListRsp.ITEM_FRIEND_IS_ANCHOR to if (isAnchor) "1" else "0"
        )
    }

    override fun queryUserFansList(uid: Long, pageNo: Int, pageSize: Int) {
        val rows = fans[uid].orEmpty().drop((pageNo - 1) * pageSize).take(pageSize)
        RxBus.getDefault().post(IArtistClient_onUserFansListRsp_EventArgs(0, uid, rows, pageNo, rows.size))
    }
}
