// Stand-in for the host's sign-in: logged out (uid 0) until a uid is logged in.
package com.yy.mobile.bizmodel.login

import android.content.Context

object LoginUtil {
    private var uid = 0L

    /** Logs [uid] in; 0 logs out. */
    @JvmStatic
    fun login(uid: Long) {
        this.uid = uid
    }

    @JvmStatic
    fun getUid() = uid

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun checkLoginStatus(context: Context?) = uid != 0L
}
