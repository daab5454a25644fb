/*
 * Plain data holder for one device entry with its control panel and site; isLoading is the only
 * mutable field, all others are fixed.
 */
package com.sollarix.core.model.cloudonly

data class UnlockDevicesList (

    val id: Long,
    val name: String,
    val controlPanelId: Long,

    val siteId: String?,
    val siteName: String?,

    val type: String?,
    val twoFactorEnabled: Boolean,
    val activationEnabled: Boolean?,

    val accessPointState: String?,

    var isLoading: Boolean?,

    val isFavorite: Boolean?,
    val isRecent: Boolean?
)
