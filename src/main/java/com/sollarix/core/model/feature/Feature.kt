/*
 * Room row for one feature of a device with its current float value; isLight starts false unless a
 * value is given.
 */
package com.sollarix.core.model.feature

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Feature(
    @PrimaryKey
    val id: Long,
    val deviceId: Long,
    val featureTypeName: String,
    val eventTypeName: String,
    val featureTypeSettable: Boolean,
    val value: Float,
    val isLight: Boolean = false
)
