// Stand-in for the host's blank check.
package com.yy.mobile.util.valid

import com.yy.mobile.util.FP

object BlankUtil {
    @JvmStatic
    fun isBlank(collection: Collection<*>?) = FP.empty(collection)
}
