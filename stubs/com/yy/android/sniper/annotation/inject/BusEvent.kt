// Stand-in for the host's Sniper annotation that marks a bus event handler.
package com.yy.android.sniper.annotation.inject

annotation class BusEvent
