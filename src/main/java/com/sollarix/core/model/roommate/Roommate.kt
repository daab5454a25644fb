/*
 * Room row for a unit's roommate; the unit and the email together form the key.
 */
package com.sollarix.core.model.roommate

import androidx.room.Entity

@Entity(primaryKeys = ["unitId", "email"])
data class Roommate(val unitId: Long, val email: String, val firstName: String, val lastName: String)
