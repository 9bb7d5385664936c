// Stand-in for the host's logger, over android.util.Log.
package com.yy.mobile.util.log

import android.util.Log

object MLog {
    private const val TAG = "MLog"

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun verbose(tag: String, msg: String) = Log.v(tag, msg)

    @JvmStatic
    fun error(tag: String, t: Throwable) = Log.e(tag, t.message, t)

    @JvmStatic
    fun isLogLevelAboveDebug() = !Log.isLoggable(TAG, Log.DEBUG)

    @JvmStatic
    fun isLogLevelAboveVerbose() = !Log.isLoggable(TAG, Log.VERBOSE)
}
