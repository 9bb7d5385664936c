// Stand-in for the host's user core type.
package com.yymobile.core.user

interface IUserCore {
    fun requestDetailUserInfo(userId: Long)
}
