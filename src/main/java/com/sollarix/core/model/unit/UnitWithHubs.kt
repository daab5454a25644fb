package com.sollarix.core.model.unit

data class UnitWithHubs(val id: Long)
