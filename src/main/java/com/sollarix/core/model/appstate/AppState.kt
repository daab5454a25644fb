package com.sollarix.core.model.appstate

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row: the residency that the user selected as current. */
@Entity
data class AppState(@PrimaryKey val id: Int = 0, val currentResidencyId: Long)
