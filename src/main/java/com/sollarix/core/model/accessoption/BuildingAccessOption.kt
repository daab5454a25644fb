/*
 * Room row for a named access option that belongs to a building.
 */
package com.sollarix.core.model.accessoption

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BuildingAccessOption(@PrimaryKey val id: Long, val buildingId: Long, val name: String)
