/*
 * Stand-in for the Salto SVN vendor SDK and its Bluetooth lock, a device that can't be had here.
 * Written from DeviceRepositoryImpl's call alone: it opens nothing, and keeps each lock that it was
 * asked to open, with the mobile key that it was given, so that a caller can see it.
 */
package com.sollarix.core.stubs

import android.content.Context

class SaltoSvnSdk {
    val openedLocks = mutableListOf<Pair<String, String>>()

    fun unlock(context: Context, mobileKey: String, lockIdentifier: String) {
        openedLocks += Pair(mobileKey, lockIdentifier)
    }
}
