/*
 * Room storage of door codes, one per device, with lookups by device id.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollarix.core.model.doorcode.DoorCodeDetail;

import java.util.List;

@Dao
public interface DoorCodeDao {
    /**
     * REPLACE on the deviceId key overwrites an existing code instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DoorCodeDetail doorCodeDetail);

    @Query("SELECT * FROM DoorCodeDetail WHERE deviceId = :deviceId")
    DoorCodeDetail getDoorCodeDetail(long deviceId);

    @Query("SELECT * FROM DoorCodeDetail WHERE deviceId IN (:deviceIds)")
    List<DoorCodeDetail> getDoorCodeDetails(List<Long> deviceIds);
}
