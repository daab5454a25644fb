package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.sollarix.core.model.unit.Hub;

@Dao
public interface HubDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Hub... hubs);
}
