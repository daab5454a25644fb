/*
 * Wraps a result with its status: success carries data and no message, and error carries a message
 * and null data.
 */
package com.sollarix.core.livedata.api

data class Resource<T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String): Resource<T> = Resource(Status.ERROR, null, message)
    }
}
