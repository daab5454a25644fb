/*
 * Stores one device in an in-memory database and reads it back. The round trip must keep null
 * fields and a trigger list whose second entry holds a comma and quotes, so the list's stored form
 * must survive those characters.
 */
package com.sollarix.core.repository

import com.sollarix.core.model.device.Device
import com.sollarix.core.model.device.DeviceCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SollarixDatabaseTest {

    @Test
    fun storesAndReadsDeviceWithTriggerTags() {
        val db = inMemoryDatabase()
        val device = Device(7, null, "Door", true, null, DeviceCategory.LOCK, false, listOf("locked", "a,\"b\""), null)
        db.deviceDao.insert(device)
        assertEquals(device, db.deviceDao.getDevice(7))
        db.close()
    }
}
