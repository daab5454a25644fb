/*
 * Room queries that read devices by id and rename, re-icon or move them.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.device.Device;

import java.util.List;

@Dao
public interface DeviceDao {
    @Insert
    void insert(Device... devices);

    @Query("SELECT * FROM Device WHERE id = :id")
    Device getDevice(long id);

    @Query("SELECT * FROM Device WHERE id IN (:ids)")
    List<Device> getDevices(List<Long> ids);

    /**
     * Each update returns the number of rows changed: 1 for a known id and 0 otherwise.
     */
    @Query("UPDATE Device SET room = :roomId WHERE id = :id")
    int updateRoom(long id, long roomId);

    @Query("UPDATE Device SET name = :name WHERE id = :id")
    int updateName(long id, String name);

    @Query("UPDATE Device SET name = :name, icon = :icon WHERE id = :id")
    int updateNameAndIcon(long id, String name, String icon);
}
