// Stand-in for the host's artist core type.
package com.yymobile.core.artist

interface IArtistCore {
    fun queryUserFansList(uid: Long, pageNo: Int, pageSize: Int)
}
