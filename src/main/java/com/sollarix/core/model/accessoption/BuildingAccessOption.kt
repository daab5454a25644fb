package com.sollarix.core.model.accessoption

data class BuildingAccessOption(val id: Long)
