package com.sollarix.core.model.device

import androidx.room.Entity

/** A device that is a favourite in a unit; shared marks a favourite that the unit's residents share. */
@Entity(primaryKeys = ["unitId", "deviceId"])
data class Favorite(val unitId: Long, val deviceId: Long, val shared: Boolean = false)
