// Stand-in for the host's core registry, holding the stand-in server cores.
package com.yymobile.core

import com.yymobile.core.artist.ArtistCoreImpl
import com.yymobile.core.artist.IArtistCore
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserCoreImpl

object CoreFactory {
    private val cores = mutableMapOf<Class<*>, Any>(IArtistCore::class.java to ArtistCoreImpl, IUserCore::class.java to UserCoreImpl)

    @JvmStatic
    fun <T> getCore(type: Class<T>): T = type.cast(cores[type])

    @JvmStatic
    fun <T : Any> registerCore(type: Class<T>, core: T) {
        cores[type] = core
    }
}
