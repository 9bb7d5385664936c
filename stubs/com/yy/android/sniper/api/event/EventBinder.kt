// Stand-in for the host's Sniper event binder type.
package com.yy.android.sniper.api.event

interface EventBinder<T> {
    fun bindEvent(target: T)

    fun unBindEvent()
}
