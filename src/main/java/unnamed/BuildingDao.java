/*
 * Inserts buildings and reads one by id, returning null when no row matches.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.unit.Building;

@Dao
public interface BuildingDao {
    @Insert
    void insert(Building... buildings);

    @Query("SELECT * FROM Building WHERE id = :id")
    Building getBuilding(long id);
}
