// Stand-in for the host's protocol unsigned 32-bit integer, also used as a map key.
package com.yy.mobile.yyprotocol.core

data class Uint32(val value: Long) {
    constructor(decimal: String) : this(decimal.toLong())

    fun intValue() = value.toInt()
}
