package com.sollarix.core.model.saltosvn

data class SaltoSvnDoorAccess(val id: Long)
