/*
 * Room access to stored unlock devices: saving a whole list, reading rows as UnlockDevicesList,
 * and updating single devices by id.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RewriteQueriesToDropUnusedColumns;

import com.sollarix.core.model.cloudonly.UnlockDevice;
import com.sollarix.core.model.cloudonly.UnlockDevicesList;

import java.util.List;

/**
 * Lets SELECT * return UnlockDevicesList by dropping the columns it does not map, such as the
 * fields that UnlockDevice adds beyond it.
 */
@Dao
@RewriteQueriesToDropUnusedColumns
public interface UnlockDeviceDao {
    /**
     * REPLACE swaps the whole row for an existing id, so the added fields take whatever the new
     * object holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<UnlockDevice> unlockDevices);

    @Query("SELECT * FROM UnlockDevice")
    List<UnlockDevicesList> getUnlockDevices();

    /**
     * Using isFavorite alone as the condition keeps the rows whose flag is true (non-zero).
     */
    @Query("SELECT * FROM UnlockDevice WHERE isFavorite")
    List<UnlockDevicesList> getFavoriteUnlockDevices();

    @Query("DELETE FROM UnlockDevice WHERE id = :id")
    void delete(long id);

    @Query("UPDATE UnlockDevice SET isFavorite = :favorite WHERE id = :id")
    void updateFavorite(long id, boolean favorite);

    @Query("UPDATE UnlockDevice SET isRecent = :recent WHERE id = :id")
    void updateRecent(long id, boolean recent);

    /**
     * Writes every column at once. A null argument stores null, and an unknown id changes nothing.
     */
    @Query("UPDATE UnlockDevice SET unitId = :unitId, name = :name, iconName = :iconName, autoCode = :autoCode,"
            + " isFavorite = :favorite, isRecent = :recent, brivoId = :brivoId, autoUnlock = :autoUnlock,"
            + " notify = :notify, isHidden = :isHidden, comment = :comment WHERE id = :id")
    void update(long id, long unitId, String name, String iconName, String autoCode, boolean favorite, Boolean recent,
            String brivoId, Boolean autoUnlock, Boolean notify, Boolean isHidden, String comment);
}
