package com.sollarix.core.model.cloudonly

import androidx.room.Embedded
import androidx.room.Entity

/** A stored Brivo unlock device: what UnlockDevicesList holds, and the fields that only updates write. */
@Entity(primaryKeys = ["id"])
data class UnlockDevice(
    @Embedded val device: UnlockDevicesList,
    val unitId: Long? = null,
    val iconName: String? = null,
    val autoCode: String? = null,
    val brivoId: String? = null,
    val autoUnlock: Boolean? = null,
    val notify: Boolean? = null,
    val isHidden: Boolean? = null,
    val comment: String? = null
)
