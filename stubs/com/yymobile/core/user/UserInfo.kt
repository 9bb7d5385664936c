// Stand-in for the host's user info.
package com.yymobile.core.user

class UserInfo(
    val userId: Long,
    val nickName: String?,
    val yyId: Long,
    val iconUrl: String? = null,
    val iconUrl_100_100: String? = null,
    val iconUrl_144_144: String? = null,
    val iconUrl_640_640: String? = null
)
