package com.sollarix.core.model.saltosvn

data class SaltoSvnMobileKey(val id: Long)
