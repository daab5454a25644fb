/*
 * Lets Room store a list of strings as a single JSON array text column and read it back; for
 * example, an empty list is stored as [].
 */
package com.sollarix.core.repository.db

import androidx.room.TypeConverter
import org.json.JSONArray

class Converters {
    @TypeConverter
    fun fromStrings(strings: List<String>): String = JSONArray(strings).toString()

    @TypeConverter
    fun toStrings(json: String): List<String> = JSONArray(json).let { array -> List(array.length()) { array.getString(it) } }
}
