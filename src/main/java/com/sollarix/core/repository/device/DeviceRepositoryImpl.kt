/*
 * Answers requests about devices, favourites, door codes and door locks from the Room database and
 * from two lock SDKs. Most methods wrap their work in postResource or postDone, so it runs on a
 * pool thread and reports through LiveData. A lookup that finds nothing throws through error(),
 * and postResource turns that into Resource.error carrying the message. Many methods first resolve
 * the current unit through db.currentResidency(), so they fail until
 * UnitRepositoryImpl.selectCurrentUnit has stored a residency. The Brivo unlock-device methods
 * call the DAO directly on the caller's thread and return its result.
 */
package com.sollarix.core.repository.device

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.amadeo.AmadeoDoorAccess
import com.sollarix.core.model.brivo.DigitalInvitation
import com.sollarix.core.model.cloudonly.UnlockDevice
import com.sollarix.core.model.cloudonly.UnlockDevicesList
import com.sollarix.core.model.device.Device
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.device.Favorite
import com.sollarix.core.model.doorcode.DoorCodeDetail
import com.sollarix.core.model.feature.FeatureKt
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey
import com.sollarix.core.repository.currentResidency
import com.sollarix.core.repository.db.SollarixDatabase
import com.sollarix.core.repository.postDone
import com.sollarix.core.repository.postResource
import com.sollarix.core.stubs.AmadeoCloud
import com.sollarix.core.stubs.SaltoSvnSdk
import kotlin.coroutines.Continuation

class DeviceRepositoryImpl(
    private val db: SollarixDatabase,
    private val saltoSvnSdk: SaltoSvnSdk,
    private val amadeoCloud: AmadeoCloud
) : DeviceRepository {

    /**
     * Loads features with one query per device, so a list of n devices costs n + 1 queries in
     * total.
     */
    private fun withFeatures(device: Device) =
        DeviceWithFeatures(device).apply { features = db.featureDao.getFeaturesForDevice(device.id) }

    /**
     * Throws IllegalStateException when no residency is current; inside postResource this becomes
     * an error result.
     */
    private fun currentUnitId() = db.currentResidency().unitId

    /**
     * Follows the current residency to its unit, then to its building, then to that building's
     * key. Each missing link throws with its own message. For example, unit 7 in building 3 with
     * no key gives "No Salto SVN mobile key for building 3".
     */
    private fun saltoSvnMobileKey(): SaltoSvnMobileKey {
        val buildingId = (db.unitDao.getUnit(currentUnitId()) ?: error("No current unit")).buildingId
        return db.saltoSvnMobileKeyDao.getMobileKey(buildingId) ?: error("No Salto SVN mobile key for building $buildingId")
    }

    /**
     * Location.distanceBetween writes the distance in metres into the one-element array, and [0]
     * reads it back.
     */
    private fun distance(location: Location, door: AmadeoDoorAccess) = FloatArray(1).also {
        Location.distanceBetween(location.latitude, location.longitude, door.latitude, door.longitude, it)
    }[0]

    /**
     * Ids with no device row are left out of the list, and no error is raised.
     */
    override fun getDevices(ids: List<Long>): LiveData<Resource<List<DeviceWithFeatures>>> =
        postResource { db.deviceDao.getDevices(ids).map(::withFeatures) }

    // includeOnlySharedStatus keeps only the favourites whose shared flag is set.
    override fun getFavoriteDevicesForCurrentUnit(includeOnlySharedStatus: Boolean): LiveData<Resource<List<DeviceWithFeatures>>> =
        postResource { db.favoriteDao.getFavoriteDevices(currentUnitId(), includeOnlySharedStatus).map(::withFeatures) }

    override fun getDevice(deviceId: Long): LiveData<Resource<DeviceWithFeatures>> =
        postResource { withFeatures(db.deviceDao.getDevice(deviceId) ?: error("No device $deviceId")) }

    /**
     * Toggles the favourite. delete returns the number of rows removed, so 0 means the device was
     * not a favourite and a new, unshared Favorite is inserted. Otherwise the delete alone removes
     * the favourite.
     */
    override fun toggleFavoriteDevice(deviceId: Long): LiveData<Boolean> = postDone {
        val unitId = currentUnitId()
        if (db.favoriteDao.delete(unitId, deviceId) == 0) db.favoriteDao.insert(Favorite(unitId, deviceId))
    }

    override fun moveDeviceToRoom(deviceId: Long, roomId: Long): LiveData<Boolean> =
        postDone { db.deviceDao.updateRoom(deviceId, roomId) }

    /**
     * Changes only this device's features whose type name is FEATURE_TYPE_OUTLET.
     */
    override fun setOutletAsLight(deviceId: Long, isLight: Boolean): LiveData<Boolean> =
        postDone { db.featureDao.updateIsLight(deviceId, FeatureKt.FEATURE_TYPE_OUTLET, isLight) }

    /**
     * The REPLACE insert overwrites any code already stored for the device, so the result is true
     * unless the write throws.
     */
    override fun updateUnitDoorCodeForDevice(deviceId: Long, doorCode: String): LiveData<Resource<Boolean>> =
        postResource { db.doorCodeDao.insert(DoorCodeDetail(deviceId, doorCode)); true }

    override fun getUnitDoorCodeDetailForDevice(deviceId: Long): LiveData<Resource<DoorCodeDetail>> =
        postResource { db.doorCodeDao.getDoorCodeDetail(deviceId) ?: error("No door code for device $deviceId") }

    override fun getUnitDoorCodeDetailsForDevices(deviceIds: List<Long>): LiveData<Resource<List<DoorCodeDetail>>> =
        postResource { db.doorCodeDao.getDoorCodeDetails(deviceIds) }

    /**
     * True only when a device row with that id was updated; an unknown id gives a success holding
     * false, not an error.
     */
    override fun updateDeviceName(deviceId: Long, name: String): LiveData<Resource<Boolean>> =
        postResource { db.deviceDao.updateName(deviceId, name) > 0 }

    override fun updateDeviceNameAndIcon(deviceId: Long, name: String, icon: String): LiveData<Resource<Boolean>> =
        postResource { db.deviceDao.updateNameAndIcon(deviceId, name, icon) > 0 }

    override fun getSaltoSvnMobileKeyForCurrentBuilding(): LiveData<Resource<SaltoSvnMobileKey>> =
        postResource { saltoSvnMobileKey() }

    override fun getSaltoDoorAccessForCurrentUser(): LiveData<Resource<List<SaltoSvnDoorAccess>>> =
        postResource { db.saltoSvnDoorAccessDao.doorAccesses }

    /**
     * The unlock runs on a pool thread and the LiveData from postDone is not kept, so the callback
     * is the caller's only signal. The finally block calls onComplete whether the key lookup and
     * the SDK unlock succeed or throw.
     */
    override fun unlockSaltoSvnLock(lockIdentifier: String, context: Context, unlockCallback: DeviceRepository.UnlockCallback) {
        postDone {
            try {
                saltoSvnSdk.unlock(context, saltoSvnMobileKey().key, lockIdentifier)
            } finally {
                unlockCallback.onComplete()
            }
        }
    }

    override fun getBrivoUnlockDevicesList(continuation: Continuation<List<UnlockDevicesList>>): Any =
        db.unlockDeviceDao.unlockDevices

    /**
     * Each entry becomes a row whose update-only fields are null. REPLACE by id overwrites an
     * existing row, so values set earlier by updateUnlockDevices are reset.
     */
    override fun savedBrivoUnlockDevicesList(unlockDevicesList: List<UnlockDevicesList>, continuation: Continuation<Unit>): Any =
        db.unlockDeviceDao.insert(unlockDevicesList.map { UnlockDevice(it) })

    /**
     * Deleting an id that has no row changes nothing and does not throw.
     */
    override fun deleteDeviceList(deviceId: Long, continuation: Continuation<Unit>): Any =
        db.unlockDeviceDao.delete(deviceId)

    override fun updateFavoriteUnlockDevices(deviceId: Long, favorite: Boolean, continuation: Continuation<Unit>): Any =
        db.unlockDeviceDao.updateFavorite(deviceId, favorite)

    override fun updateRecentUnlockDevices(deviceId: Long, recent: Boolean, continuation: Continuation<Unit>): Any =
        db.unlockDeviceDao.updateRecent(deviceId, recent)

    /**
     * Only reads the rows whose favourite flag is set; it writes nothing.
     */
    override fun updateFavoriteUnlockDevices(continuation: Continuation<List<UnlockDevicesList>>): Any =
        db.unlockDeviceDao.favoriteUnlockDevices

    /**
     * Overwrites every column for the id, and a null argument stores null. Callers must pass the
     * current values of any fields they want to keep.
     */
    override fun updateUnlockDevices(
        id: Long, unitId: Long, name: String?, iconName: String?, autoCode: String?, favoriteValue: Boolean,
        recentValue: Boolean?, brivoIdValue: String?, autoUnlockValue: Boolean?, notifyValue: Boolean?,
        isHidden: Boolean?, comment: String?, continuation: Continuation<Unit>
    ): Any = db.unlockDeviceDao.update(
        id, unitId, name, iconName, autoCode, favoriteValue, recentValue, brivoIdValue, autoUnlockValue, notifyValue, isHidden, comment
    )

    override fun getDigitalInvitation(digitalInvitationId: Int): LiveData<Resource<DigitalInvitation>> = postResource {
        db.digitalInvitationDao.getDigitalInvitation(digitalInvitationId) ?: error("No digital invitation $digitalInvitationId")
    }

    override fun getAmadeoDoorAccessForCurrentUser(): LiveData<Resource<List<AmadeoDoorAccess>>> =
        postResource { db.amadeoDao.doorAccesses }

    /**
     * Picks the stored door nearest to location by straight-line distance and asks the Amadeo
     * cloud to unlock it. For example, doors 120 m and 40 m away give the 40 m door. An empty
     * table gives Resource.error, and the cloud call's Boolean becomes the result.
     */
    override fun unlockAmadeoDoorForCurrentUser(location: Location): LiveData<Resource<Boolean>> = postResource {
        val door = db.amadeoDao.doorAccesses.minByOrNull { distance(location, it) } ?: error("No Amadeo door access")
        amadeoCloud.unlockDoor(door.id)
    }
}
