// Stand-in for the host's collection and parse helpers.
package com.yy.mobile.util

object FP {
    @JvmStatic
    fun empty(collection: Collection<*>?) = collection == null || collection.isEmpty()
}

object StringUtils {
    /** 0 for null or a non-number. */
    @JvmStatic
    fun safeParseLong(text: String?) = text?.toLongOrNull() ?: 0L

    @JvmStatic
    fun safeParseInt(text: String?) = text?.toIntOrNull() ?: 0
}
