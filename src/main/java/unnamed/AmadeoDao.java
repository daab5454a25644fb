/*
 * Room access to Amadeo door rows; the read returns all of them, and the nearest-door choice scans
 * that list.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.amadeo.AmadeoDoorAccess;

import java.util.List;

@Dao
public interface AmadeoDao {
    @Insert
    void insert(AmadeoDoorAccess... doorAccesses);

    @Query("SELECT * FROM AmadeoDoorAccess")
    List<AmadeoDoorAccess> getDoorAccesses();
}
