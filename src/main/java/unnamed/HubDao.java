/*
 * Inserts hubs; UnitDao reads them back through UnitWithHubs.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;

import com.sollarix.core.model.unit.Hub;

@Dao
public interface HubDao {
    @Insert
    void insert(Hub... hubs);
}
