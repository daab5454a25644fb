/*
 * Writes the app state row, replacing any row that has the same id.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.sollarix.core.model.appstate.AppState;

@Dao
public interface AppStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppState appState);
}
