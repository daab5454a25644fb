/*
 * Room row naming a Salto SVN lock by its identifier string.
 */
package com.sollarix.core.model.saltosvn

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SaltoSvnDoorAccess(@PrimaryKey val id: Long, val lockIdentifier: String)
