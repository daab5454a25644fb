/*
 * Room row holding a building's Salto SVN mobile key, used for unlocking.
 */
package com.sollarix.core.model.saltosvn

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SaltoSvnMobileKey(@PrimaryKey val id: Long, val buildingId: Long, val key: String)
