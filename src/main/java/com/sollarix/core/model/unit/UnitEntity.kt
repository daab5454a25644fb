/*
 * Room row for a unit, with its name and the building that contains it.
 */
package com.sollarix.core.model.unit

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UnitEntity(@PrimaryKey val id: Long, val name: String, val buildingId: Long)
