package com.sollarix.core.model.amadeo

data class AmadeoDoorAccess(val id: Long)
