/*
 * Holds one device as returned by the service, with nullable room, name, icon, category and URL.
 */
package com.sollarix.core.service.response

data class DeviceResponse(
    val id: Long,
    val room: Long?,
    val name: String?,
    val active: Boolean,
    val icon: String?,
    val category: String?,
    val movable: Boolean,
    val triggerTags: List<String>,
    val thirdPartyUrl: String?
)
