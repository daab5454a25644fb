package com.sollarix.core.repository.device;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.amadeo.AmadeoDoorAccess;
import com.sollarix.core.model.brivo.DigitalInvitation;
import com.sollarix.core.model.cloudonly.UnlockDevicesList;
import com.sollarix.core.model.device.DeviceWithFeatures;
import com.sollarix.core.model.doorcode.DoorCodeDetail;
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess;
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Most calls return LiveData wrapping a Resource. toggleFavoriteDevice, moveDeviceToRoom and
 * setOutletAsLight instead return a bare LiveData<Boolean>, which carries no loading or error
 * state. Methods taking a Continuation deliver their result through it, not through LiveData.
 * updateFavoriteUnlockDevices is overloaded: the three-argument form writes a favorite flag, while
 * the one-argument form returns the favorite unlock devices. In updateUnlockDevices, favoriteValue
 * is a primitive and can never be null, but recentValue, autoUnlockValue, notifyValue and
 * isHidden are boxed and may be. getDigitalInvitation takes an int id, whereas device ids here
 * are long.
 */
public interface DeviceRepository {

    /**
     * Gets the devices for the current unit
     *
     * @param ids the ids of the devices to be retrieved
     * @return the devices for the device ids
     */
    public abstract LiveData<Resource<List<DeviceWithFeatures>>> getDevices(List<Long> ids);

    /**
     * Gets the favorite devices for the current unit
     *
     * @return the favorite devices for the current unit
     */
    public abstract LiveData<Resource<List<DeviceWithFeatures>>> getFavoriteDevicesForCurrentUnit(boolean includeOnlySharedStatus);

    /**
     * Gets the device for the current unit that matches the [deviceId]
     *
     * @param deviceId the id of the device to retrieve
     * @return the device for the current unit that matches the [deviceId]
     */
    public abstract LiveData<Resource<DeviceWithFeatures>> getDevice(long deviceId);

    /**
     * Changes the favorite status of the device matching the given [deviceId]
     *
     * @param deviceId the id of the device to change favorite status on
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> toggleFavoriteDevice(long deviceId);

    /**
     * Changes the room of the device matching the given [deviceId] to the room relating to the [roomId]
     *
     * @param deviceId the id of the device to change room on
     * @param roomId   the id of the room to change the device room to
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> moveDeviceToRoom(long deviceId, long roomId);

    /**
     * Changes the given outlet features's isLight field to [isLight]
     *
     * @param deviceId the id of the outlet's deviceId
     * @param isLight  the status to change the isLight field to
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> setOutletAsLight(long deviceId, boolean isLight);

    /**
     * Updates the door code of the Unit Door of the specified device
     *
     * @param deviceId id of device to update
     * @param doorCode new door code
     */
    public abstract LiveData<Resource<Boolean>> updateUnitDoorCodeForDevice(long deviceId, String doorCode);

    /**
     * Returns the [DoorCodeDetail] for the unit on the device specified by the [deviceId]
     *
     * @param deviceId the device id of the device with the door code
     */
    public abstract LiveData<Resource<DoorCodeDetail>> getUnitDoorCodeDetailForDevice(long deviceId);

    /**
     * Returns the unit door code details for the devices specified by [deviceIds]
     *
     * @param deviceIds the list of device ids of the devices with the door code details
     * @return the [DoorCodeDetail]s for the devices if available
     */
    public abstract LiveData<Resource<List<DoorCodeDetail>>> getUnitDoorCodeDetailsForDevices(List<Long> deviceIds);

    /**
     * Updates device name
     */
    public abstract LiveData<Resource<Boolean>> updateDeviceName(long deviceId, String name);

    /**
     * Sets the name and the icon in one call. updateDeviceName changes only the name.
     */
    public abstract LiveData<Resource<Boolean>> updateDeviceNameAndIcon(long deviceId, String name, String icon);

    /**
     * Returns the saltoSvnMobileKey for the current building
     *
     * @return the saltoSvnMobileKey for the current building
     */
    public abstract LiveData<Resource<SaltoSvnMobileKey>> getSaltoSvnMobileKeyForCurrentBuilding();

    /**
     * Returns the Salto SVN door accesses for the current user
     *
     * @return the Salto SVN door accesses for the current user
     */
    public abstract LiveData<Resource<List<SaltoSvnDoorAccess>>> getSaltoDoorAccessForCurrentUser();

    /**
     * Unlocks the Salto SVN lock matching the [lockIdentifier]
     */
    public abstract void unlockSaltoSvnLock(String lockIdentifier, Context context, DeviceRepository.UnlockCallback unlockCallback);

    /**
     * Gets the brivo unlock devices
     */
    public abstract Object getBrivoUnlockDevicesList(Continuation<? super List<UnlockDevicesList>> continuation);

    /**
     * Save the brivo unlock devices
     *
     * @param unlockDevicesList the unlock devices to save
     */
    public abstract Object savedBrivoUnlockDevicesList(List<UnlockDevicesList> unlockDevicesList, Continuation<? super Unit> continuation);

    /**
     * delete the unlock devices
     *
     * @param deviceId id of device to delete
     */
    public abstract Object deleteDeviceList(long deviceId, Continuation<? super Unit> continuation);

    /**
     * Update the favorite unlock device
     *
     * @param deviceId Id of device to update
     * @param favorite Favorite status
     */
    public abstract Object updateFavoriteUnlockDevices(long deviceId, boolean favorite, Continuation<? super Unit> continuation);

    /**
     * Update the recent unlock activity
     *
     * @param deviceId Id of device to update
     * @param recent   Recent status
     */
    public abstract Object updateRecentUnlockDevices(long deviceId, boolean recent, Continuation<? super Unit> continuation);

    /**
     * Get favorites unlock devices
     */
    public abstract Object updateFavoriteUnlockDevices(Continuation<? super List<UnlockDevicesList>> continuation);

    /**
     * Update the unlock device
     *
     * @param id               Id of device to update
     * @param unitId           unit id of device
     * @param name             name of device Id
     * @param iconName         iconName of device Id
     * @param autoCode         autoCode of device Id
     * @param favoriteValue    is favorite value
     * @param recentValue      is recent value
     * @param brivoIdValue     brivoIdValue of device Id
     * @param autoUnlockValue  autoUnlockValue of device Id
     * @param notifyValue      notifyValue
     */
    public abstract Object updateUnlockDevices(long id, long unitId, String name, String iconName, String autoCode, boolean favoriteValue, Boolean recentValue, String brivoIdValue, Boolean autoUnlockValue, Boolean notifyValue, Boolean isHidden, String comment, Continuation<? super Unit> continuation);

    /**
     * Returns the digital invitation matching the [digitalInvitationId]
     *
     * @return the digital invitation matching the [digitalInvitationId]
     */
    public abstract LiveData<Resource<DigitalInvitation>> getDigitalInvitation(int digitalInvitationId);

    /**
     * Returns a list of available amadeo door access for current user
     *
     * @return a list of Amadeo door accesses for the current user
     */
    public abstract LiveData<Resource<List<AmadeoDoorAccess>>> getAmadeoDoorAccessForCurrentUser();

    /**
     * Unlocks an Amadeo Door for current user
     *
     * @param location the current location
     * @return a generic response for the unlock
     */
    public abstract LiveData<Resource<Boolean>> unlockAmadeoDoorForCurrentUser(Location location);

    /**
     * Nested interfaces are implicitly public and static. onComplete takes no arguments, so it
     * cannot tell the caller whether unlockSaltoSvnLock opened the lock or failed.
     */
    interface UnlockCallback {
        void onComplete();
    }
}
