/*
 * Provides helpers shared by the repository tests: a fresh in-memory SollarixDatabase on every
 * call, and a blocking wait for values posted to LiveData.
 */
package com.sollarix.core.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.sollarix.core.repository.db.SollarixDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs tests on the main thread, where Room refuses queries unless they are allowed
 * here.
 */
fun inMemoryDatabase(): SollarixDatabase =
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SollarixDatabase::class.java)
        .allowMainThreadQueries().build()

/** Idles the main looper until the value that a repository posted from its background thread arrives. */
fun <T> LiveData<T>.await(): T {
    // 500 tries with a 10 ms sleep give up after about 5 seconds. A null value counts as not yet
    // arrived.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { return it }
        Thread.sleep(10)
    }
    error("No value posted")
}
