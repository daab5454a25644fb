/*
 * Room row for an Amadeo door with the coordinates used to find the nearest door.
 */
package com.sollarix.core.model.amadeo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AmadeoDoorAccess(@PrimaryKey val id: Long, val latitude: Double, val longitude: Double)
