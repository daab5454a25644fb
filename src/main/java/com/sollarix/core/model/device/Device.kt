/*
 * Defines a Room entity for a device, keyed by id, and a secondary constructor that builds it from
 * a DeviceResponse by copying fields and mapping the category string to a DeviceCategory.
 */
package com.sollarix.core.model.device

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.DeviceResponse

@Entity
data class Device(
    @PrimaryKey
    val id: Long,
    val room: Long?,
    val name: String?,
    val active: Boolean,
    val icon: String?,
    val category: DeviceCategory?,
    val movable: Boolean,
    val triggerTags: List<String>,
    val thirdPartyUrl: String?
) {

    constructor(deviceResponse: DeviceResponse) : this(
        deviceResponse.id,
        deviceResponse.room,
        deviceResponse.name,
        deviceResponse.active,
        deviceResponse.icon,
        try {
            // Takes the first enum constant whose deviceCategoryString equals the response string,
            // and falls back to UNKNOWN when none matches.
            DeviceCategory.values().firstOrNull { it.deviceCategoryString == deviceResponse.category }
                ?: DeviceCategory.UNKNOWN
        }
        catch (e: Exception) {
            // Any exception during the lookup also gives UNKNOWN, so the category step itself does
            // not throw.
            DeviceCategory.UNKNOWN
        },
        deviceResponse.movable,
        deviceResponse.triggerTags,
        deviceResponse.thirdPartyUrl
    )
}
