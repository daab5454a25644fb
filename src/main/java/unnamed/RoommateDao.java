/*
 * Saves roommates, overwriting one that has the same unit and email.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.sollarix.core.model.roommate.Roommate;

@Dao
public interface RoommateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Roommate roommate);
}
