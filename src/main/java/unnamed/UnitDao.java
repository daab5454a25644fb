/*
 * Room reads of units, either alone or together with their hubs.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.sollarix.core.model.unit.UnitEntity;
import com.sollarix.core.model.unit.UnitWithHubs;

import java.util.List;

@Dao
public interface UnitDao {
    @Insert
    void insert(UnitEntity... units);

    @Query("SELECT * FROM UnitEntity WHERE id IN (:ids)")
    List<UnitEntity> getUnits(List<Long> ids);

    @Query("SELECT * FROM UnitEntity WHERE id = :id")
    UnitEntity getUnit(long id);

    /**
     * Room fills the hubs with a second query, and the transaction keeps both reads consistent.
     */
    @Transaction
    @Query("SELECT * FROM UnitEntity WHERE id = :id")
    UnitWithHubs getUnitWithHubs(long id);
}
