package com.sollarix.core.model.brivo

data class DigitalInvitation(val id: Int)
