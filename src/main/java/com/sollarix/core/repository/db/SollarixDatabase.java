/*
 * Declares the app's Room database: the sixteen entity classes that become its tables, the
 * converters Room uses for field types it cannot store directly, and one abstract getter for each
 * DAO. Room generates the concrete subclass at build time, so the class is obtained through Room's
 * database builder rather than constructed directly, and each getter is implemented there. Callers
 * reach the tables only through the DAOs these getters return.
 */
package com.sollarix.core.repository.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.sollarix.core.model.accessoption.BuildingAccessOption;
import com.sollarix.core.model.amadeo.AmadeoDoorAccess;
import com.sollarix.core.model.appstate.AppState;
import com.sollarix.core.model.brivo.DigitalInvitation;
import com.sollarix.core.model.cloudonly.UnlockDevice;
import com.sollarix.core.model.device.Device;
import com.sollarix.core.model.device.Favorite;
import com.sollarix.core.model.doorcode.DoorCodeDetail;
import com.sollarix.core.model.feature.Feature;
import com.sollarix.core.model.residency.Residency;
import com.sollarix.core.model.roommate.Roommate;
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess;
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;
import com.sollarix.core.model.unit.Building;
import com.sollarix.core.model.unit.Hub;
import com.sollarix.core.model.unit.UnitEntity;

import unnamed.AccessOptionDao;
import unnamed.AccountDao;
import unnamed.AlertDao;
import unnamed.AmadeoDao;
import unnamed.AppStateDao;
import unnamed.BrivoDao;
import unnamed.BuildingDao;
import unnamed.CacheDao;
import unnamed.CameraDao;
import unnamed.DeviceDao;
import unnamed.DigitalInvitationDao;
import unnamed.DoorCodeDao;
import unnamed.FavoriteDao;
import unnamed.FeatureDao;
import unnamed.FeatureLogDao;
import unnamed.GuestDao;
import unnamed.HubDao;
import unnamed.IntegrationDao;
import unnamed.LocationDao;
import unnamed.LockDao;
import unnamed.NotificationDao;
import unnamed.OutboxDao;
import unnamed.PreferenceDao;
import unnamed.RecentDeviceDao;
import unnamed.ResidencyDao;
import unnamed.RoomDao;
import unnamed.RoommateDao;
import unnamed.RoutineDao;
import unnamed.SaltoSvnDoorAccessDao;
import unnamed.SaltoSvnMobileKeyDao;
import unnamed.SceneDao;
import unnamed.ScheduleDao;
import unnamed.ThermostatDao;
import unnamed.UnitDao;
import unnamed.UnlockDeviceDao;
import unnamed.UserDao;

/**
 * version = 1 is the schema version Room records on the device. If any listed entity's fields
 * change without raising it, Room refuses to open an existing database and reports that the schema
 * changed without a version update. exportSchema = false stops Room from writing schema files at
 * build time, so there is no recorded schema history to write or test migrations against.
 * Converters applies database-wide, so its conversions hold for every entity and DAO.
 */
@Database(entities = {Device.class, Feature.class, Residency.class, UnitEntity.class, Building.class, Hub.class,
        BuildingAccessOption.class, AppState.class, Roommate.class, Favorite.class, DoorCodeDetail.class,
        SaltoSvnMobileKey.class, SaltoSvnDoorAccess.class, UnlockDevice.class, DigitalInvitation.class,
        AmadeoDoorAccess.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class SollarixDatabase extends RoomDatabase {
    // Room's generated subclass implements this getter and every one below it. Each must stay
    // abstract, take no parameters and return a DAO type, or code generation fails.
    public abstract AccessOptionDao getAccessOptionDao();

    public abstract AmadeoDao getAmadeoDao();

    public abstract OutboxDao getOutboxDao();

    public abstract AppStateDao getAppStateDao();

    public abstract BrivoDao getBrivoDao();

    public abstract FavoriteDao getFavoriteDao();

    public abstract RoutineDao getRoutineDao();

    public abstract SceneDao getSceneDao();

    public abstract FeatureLogDao getFeatureLogDao();

    public abstract RecentDeviceDao getRecentDeviceDao();

    public abstract CacheDao getCacheDao();

    public abstract PreferenceDao getPreferenceDao();

    public abstract LocationDao getLocationDao();

    public abstract HubDao getHubDao();

    public abstract RoomDao getRoomDao();

    public abstract LockDao getLockDao();

    public abstract UnlockDeviceDao getUnlockDeviceDao();

    public abstract DeviceDao getDeviceDao();

    public abstract FeatureDao getFeatureDao();

    public abstract UnitDao getUnitDao();

    public abstract ResidencyDao getResidencyDao();

    public abstract BuildingDao getBuildingDao();

    public abstract UserDao getUserDao();

    public abstract DoorCodeDao getDoorCodeDao();

    public abstract SaltoSvnDoorAccessDao getSaltoSvnDoorAccessDao();

    public abstract SaltoSvnMobileKeyDao getSaltoSvnMobileKeyDao();

    public abstract DigitalInvitationDao getDigitalInvitationDao();

    public abstract NotificationDao getNotificationDao();

    public abstract ScheduleDao getScheduleDao();

    public abstract ThermostatDao getThermostatDao();

    public abstract GuestDao getGuestDao();

    public abstract RoommateDao getRoommateDao();

    public abstract AlertDao getAlertDao();

    public abstract IntegrationDao getIntegrationDao();

    public abstract AccountDao getAccountDao();

    // A new DAO getter is added as another abstract method like these. Room checks its queries at
    // build time against the entities listed in @Database, so a query on a table whose entity is
    // not listed there fails the build.
    public abstract CameraDao getCameraDao();
}
