/*
 * Room row holding one door code, keyed by device id, so there is one code per device.
 */
package com.sollarix.core.model.doorcode

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DoorCodeDetail(@PrimaryKey val deviceId: Long, val doorCode: String)
