/*
 * Exercises DeviceRepositoryImpl against a fresh in-memory Room database and two lock service
 * objects that record what they were asked to open. Before each test, storeRows adds two devices,
 * two features of device 1, unit 1 in building 10, residency 100 for that unit, and an app state
 * whose current residency is 100. Repository results arrive as LiveData, which await() drains on
 * the main looper. The lock tests then read salto.openedLocks or amadeo.openedDoorAccessIds to see
 * which key and which door reached the service.
 */
package com.sollarix.core.repository

import android.location.Location
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.amadeo.AmadeoDoorAccess
import com.sollarix.core.model.appstate.AppState
import com.sollarix.core.model.brivo.DigitalInvitation
import com.sollarix.core.model.cloudonly.UnlockDevicesList
import com.sollarix.core.model.device.Device
import com.sollarix.core.model.device.DeviceCategory
import com.sollarix.core.model.device.Favorite
import com.sollarix.core.model.doorcode.DoorCodeDetail
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey
import com.sollarix.core.model.unit.UnitEntity
import com.sollarix.core.repository.device.DeviceRepositoryImpl
import com.sollarix.core.stubs.AmadeoCloud
import com.sollarix.core.stubs.SaltoSvnSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    /**
     * JUnit 4 creates a new instance for each test, so every test gets its own database,
     * repository and recorders.
     */
    private val db = inMemoryDatabase()
    private val salto = SaltoSvnSdk()
    private val amadeo = AmadeoCloud()
    private val repository = DeviceRepositoryImpl(db, salto, amadeo)
    /**
     * Both devices start in room 3. The lamp's OUTLET category is what marksOutletFeaturesAsLight
     * works on.
     */
    private val lamp = Device(1, 3, "Lamp", true, "bulb", DeviceCategory.OUTLET, false, emptyList(), null)
    private val lock = Device(2, 3, "Lock", true, "lock", DeviceCategory.LOCK, false, emptyList(), null)
    private val outlet = Feature(11, 1, "Outlet", "OnOff", true, 0f)

    @Before
    fun storeRows() {
        db.deviceDao.insert(lamp, lock)
        // Both features belong to device 1, which is why device 2 later has an empty feature list.
        db.featureDao.insert(outlet, Feature(12, 1, "Battery", "Level", false, 50f))
        db.unitDao.insert(UnitEntity(1, "101", 10))
        db.residencyDao.insert(Residency(100, 1))
        // Pointing the app state at residency 100 makes unit 1, and through it building 10, the
        // current unit and building for the favourite and Salto tests.
        db.appStateDao.insert(AppState(currentResidencyId = 100))
    }

    @After
    fun close() = db.close()

    /**
     * The !! throws if getDevice posts no data, so use this only with stored ids.
     */
    private fun device(id: Long) = repository.getDevice(id).await().data!!

    @Test
    fun devicesWithTheirFeaturesAndMissingDeviceError() {
        assertEquals(listOf(1L, 2L), repository.getDevices(listOf(1, 2)).await().data!!.map { it.device.id })
        assertEquals(listOf(11L, 12L), device(1).features.map { it.id })
        assertEquals(emptyList<Feature>(), device(2).features)
        // An unknown id gives an ERROR status rather than a success with null data.
        assertEquals(Resource.Status.ERROR, repository.getDevice(9).await().status)
    }

    @Test
    fun favouritesOfTheCurrentUnit() {
        // This stored favourite of device 2 is shared.
        db.favoriteDao.insert(Favorite(1, 2, shared = true))
        assertEquals(true, repository.toggleFavoriteDevice(1).await())
        // Trace: toggling device 1 adds it, so passing false lists both devices. Passing true
        // keeps only the shared favourite, the lock.
        assertEquals(listOf(lamp, lock), repository.getFavoriteDevicesForCurrentUnit(false).await().data!!.map { it.device })
        assertEquals(listOf(lock), repository.getFavoriteDevicesForCurrentUnit(true).await().data!!.map { it.device })
        // Toggling a device that is already a favourite removes it, which leaves only the lamp.
        repository.toggleFavoriteDevice(2).await()
        assertEquals(listOf(lamp), repository.getFavoriteDevicesForCurrentUnit(false).await().data!!.map { it.device })
    }

    @Test
    fun movesDeviceToRoom() {
        assertEquals(true, repository.moveDeviceToRoom(2, 8).await())
        assertEquals(8L, device(2).device.room)
    }

    @Test
    fun marksOutletFeaturesAsLight() {
        repository.setOutletAsLight(1, true).await()
        // Only feature 11, the Outlet, becomes a light. The Battery feature of the same device
        // stays false.
        assertEquals(listOf(true, false), device(1).features.map { it.isLight })
    }

    @Test
    fun renamesDevice() {
        assertEquals(true, repository.updateDeviceName(1, "Desk").await().data)
        assertEquals(true, repository.updateDeviceNameAndIcon(2, "Front", "door").await().data)
        // updateDeviceName keeps the icon "bulb", while the other call changes both fields.
        assertEquals(Pair("Desk", "bulb"), device(1).device.let { Pair(it.name, it.icon) })
        assertEquals(Pair("Front", "door"), device(2).device.let { Pair(it.name, it.icon) })
        // An unknown id gives a success whose data is false, not an ERROR status.
        assertEquals(false, repository.updateDeviceName(9, "None").await().data)
    }

    @Test
    fun unitDoorCodes() {
        repository.updateUnitDoorCodeForDevice(1, "1234").await()
        repository.updateUnitDoorCodeForDevice(1, "4321").await()
        repository.updateUnitDoorCodeForDevice(2, "9999").await()
        // The second code for device 1 replaced the first rather than adding a second entry.
        assertEquals(DoorCodeDetail(1, "4321"), repository.getUnitDoorCodeDetailForDevice(1).await().data)
        assertEquals(listOf("4321", "9999"), repository.getUnitDoorCodeDetailsForDevices(listOf(1, 2)).await().data!!.map { it.doorCode })
    }

    @Test
    fun saltoSvnKeyAccessesAndUnlock() {
        db.saltoSvnMobileKeyDao.insert(SaltoSvnMobileKey(1, 20, "other"))
        db.saltoSvnMobileKeyDao.insert(SaltoSvnMobileKey(2, 10, "key10"))
        db.saltoSvnDoorAccessDao.insert(SaltoSvnDoorAccess(5, "lock-5"))
        // The key "other" belongs to building 20 and is skipped. The key for building 10, the
        // current unit's building, is chosen.
        assertEquals("key10", repository.saltoSvnMobileKeyForCurrentBuilding.await().data!!.key)
        assertEquals(listOf(SaltoSvnDoorAccess(5, "lock-5")), repository.saltoDoorAccessForCurrentUser.await().data)
        val done = CountDownLatch(1)
        // The unlock completes through a callback, so a latch with a 5-second limit waits for it.
        repository.unlockSaltoSvnLock("lock-5", RuntimeEnvironment.getApplication()) { done.countDown() }
        assertEquals(true, done.await(5, TimeUnit.SECONDS))
        // The recorded pair shows the repository sent the current building's key together with the
        // requested lock.
        assertEquals(listOf(Pair("key10", "lock-5")), salto.openedLocks)
    }

    @Test
    fun brivoUnlockDevices() {
        fun unlockDevice(id: Long) = UnlockDevicesList(id, "Gate $id", 4, "s", "Site", "door", false, true, "ok", false, false, false)
        // These repository methods take a Continuation as their last argument. This one discards
        // whatever it is resumed with, so the test relies only on the values the calls return
        // directly.
        val none = Continuation<Any?>(EmptyCoroutineContext) {}
        repository.savedBrivoUnlockDevicesList(listOf(unlockDevice(1), unlockDevice(2), unlockDevice(3)), none)
        repository.deleteDeviceList(3, none)
        repository.updateFavoriteUnlockDevices(2, true, none)
        repository.updateRecentUnlockDevices(2, true, none)
        // After device 3 is deleted and device 2 is flagged, this no-argument overload returns
        // only device 2, the one favourite.
        assertEquals(listOf(unlockDevice(2).copy(isFavorite = true, isRecent = true)), repository.updateFavoriteUnlockDevices(none))
        repository.updateUnlockDevices(1, 1, "Garage", "car", "0000", true, false, "b1", true, true, false, "note", none)
        assertEquals(
            listOf(unlockDevice(1).copy(name = "Garage", isFavorite = true), unlockDevice(2).copy(isFavorite = true, isRecent = true)),
            repository.getBrivoUnlockDevicesList(none)
        )
        // These columns are read straight from the UnlockDevice table, where booleans come back as
        // the strings "1" and "0".
        db.query("SELECT unitId, iconName, autoCode, brivoId, autoUnlock, notify, isHidden, comment FROM UnlockDevice WHERE id = 1", null).use {
            it.moveToFirst()
            assertEquals(listOf("1", "car", "0000", "b1", "1", "1", "0", "note"), List(8) { i -> it.getString(i) })
        }
    }

    @Test
    fun digitalInvitationById() {
        db.digitalInvitationDao.insert(DigitalInvitation(4))
        assertEquals(DigitalInvitation(4), repository.getDigitalInvitation(4).await().data)
        assertEquals(Resource.Status.ERROR, repository.getDigitalInvitation(5).await().status)
    }

    @Test
    fun amadeoAccessesAndUnlockOfTheNearestDoor() {
        // With no door accesses stored, the unlock gives ERROR. A new Location has latitude and
        // longitude 0.
        assertEquals(Resource.Status.ERROR, repository.unlockAmadeoDoorForCurrentUser(Location("")).await().status)
        val near = AmadeoDoorAccess(1, 40.0, -3.0)
        db.amadeoDao.insert(AmadeoDoorAccess(2, 41.0, -3.0), near)
        assertEquals(2, repository.amadeoDoorAccessForCurrentUser.await().data!!.size)
        // Door 1 is 0.01° of latitude away, about 1.1 km, and door 2 is 0.99° away, about 110 km,
        // so only door 1 is sent to the service.
        val here = Location("").apply { latitude = 40.01; longitude = -3.0 }
        assertEquals(true, repository.unlockAmadeoDoorForCurrentUser(here).await().data)
        assertEquals(listOf(1L), amadeo.openedDoorAccessIds)
    }
}
