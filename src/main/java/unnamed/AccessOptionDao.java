/*
 * Room access to building access options; a read returns every option of one building, or an empty
 * list when it has none.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.accessoption.BuildingAccessOption;

import java.util.List;

@Dao
public interface AccessOptionDao {
    @Insert
    void insert(BuildingAccessOption... options);

    @Query("SELECT * FROM BuildingAccessOption WHERE buildingId = :buildingId")
    List<BuildingAccessOption> getAccessOptions(long buildingId);
}
