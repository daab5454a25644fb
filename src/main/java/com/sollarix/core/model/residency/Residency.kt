/*
 * Room row linking a residency id to the unit it belongs to.
 */
package com.sollarix.core.model.residency

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Residency(@PrimaryKey val id: Long, val unitId: Long)
