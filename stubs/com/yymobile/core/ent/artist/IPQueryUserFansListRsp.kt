// Stand-in for the host's fans-list answer protocol: the keys of each fan row.
package com.yymobile.core.ent.artist

import com.yy.mobile.yyprotocol.core.Uint32

object IPQueryUserFansListRsp {
    @JvmField val ITEM_FRIEND_UID = Uint32(1)
    @JvmField val ITEM_FRIEND_NICK_NAME = Uint32(2)
    @JvmField val ITEM_FRIEND_AVATAR = Uint32(3)
    @JvmField val ITEM_FRIEND_IS_ANCHOR = Uint32(4)
    @JvmField val ITEM_FRIEND_AUTH_V = Uint32(5)
    @JvmField val ITEM_FRIEND_FANS_NUM = Uint32(6)
}
