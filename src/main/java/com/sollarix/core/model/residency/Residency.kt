package com.sollarix.core.model.residency

data class Residency(val id: Long)
