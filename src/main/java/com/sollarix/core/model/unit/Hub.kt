/*
 * Room row for a hub, tied to a unit through unitId.
 */
package com.sollarix.core.model.unit

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Hub(@PrimaryKey val id: Long, val unitId: Long)
