/*
 * Room row for a digital invitation, holding only its integer id.
 */
package com.sollarix.core.model.brivo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DigitalInvitation(@PrimaryKey val id: Int)
