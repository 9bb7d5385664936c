// Stand-in for the host's flavour framework: the flavour the host runs as, set by the host.
package com.teldafen.mobile.spdt

object Spdt {
    var flavor: Any = Any()

    fun currentFlavor() = flavor
}

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}
