package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollarix.core.model.device.Device;

@Dao
public interface DeviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Device... devices);

    @Query("SELECT * FROM Device WHERE id = :id")
    Device getDevice(long id);
}
