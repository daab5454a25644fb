/*
 * Stores favourite devices per unit and reads them joined to their Device rows.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.device.Device;
import com.sollarix.core.model.device.Favorite;

import java.util.List;

@Dao
public interface FavoriteDao {
    @Insert
    void insert(Favorite favorite);

    @Query("DELETE FROM Favorite WHERE unitId = :unitId AND deviceId = :deviceId")
    int delete(long unitId, long deviceId);

    /**
     * When onlyShared is false, NOT :onlyShared is true and every favourite matches; when it is
     * true, only rows with shared set remain.
     */
    @Query("SELECT Device.* FROM Device JOIN Favorite ON Favorite.deviceId = Device.id"
            + " WHERE Favorite.unitId = :unitId AND (Favorite.shared OR NOT :onlyShared)")
    List<Device> getFavoriteDevices(long unitId, boolean onlyShared);
}
