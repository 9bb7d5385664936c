// Stand-in for the host's RxBus: one process-wide bus that hands each posted event to its registered types.
package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T> register(type: Class<T>, mainThread: Boolean): Observable<T> =
        bus.ofType(type).let { if (mainThread) it.observeOn(AndroidSchedulers.mainThread()) else it }

    companion object {
        private val default = RxBus()

        @JvmStatic
        fun getDefault() = default
    }
}
