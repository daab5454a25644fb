/*
 * Stand-in for the Amadeo cloud, a server that commands door hardware and can't be had here.
 * Written from DeviceRepositoryImpl's call alone: it opens nothing, and keeps the id of each door
 * access that it was asked to open, so that a caller can see it.
 */
package com.sollarix.core.stubs

class AmadeoCloud {
    val openedDoorAccessIds = mutableListOf<Long>()

    fun unlockDoor(doorAccessId: Long): Boolean {
        openedDoorAccessIds += doorAccessId
        return true
    }
}
