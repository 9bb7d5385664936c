// Stand-in for the host's flavour classes and flavour annotations.
package com.teldafen.mobile.spdt.annotation

import kotlin.reflect.KClass

class ANCHORVIVO

class ANCHOROPPO

annotation class SpdtIndex(val clsName: String)

annotation class SpdtActual(vararg val value: KClass<*>)
