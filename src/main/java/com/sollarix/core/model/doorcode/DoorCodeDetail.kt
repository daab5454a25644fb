package com.sollarix.core.model.doorcode

data class DoorCodeDetail(val id: Long)
