/*
 * Room access to residencies, including the one that AppState marks as current.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.residency.Residency;

import java.util.List;

@Dao
public interface ResidencyDao {
    @Insert
    void insert(Residency... residencies);

    @Query("SELECT * FROM Residency")
    List<Residency> getResidencies();

    @Query("SELECT unitId FROM Residency")
    List<Long> getUnitIds();

    @Query("SELECT * FROM Residency WHERE id = :id")
    Residency getResidency(long id);

    /**
     * Returns null when there is no AppState row or when its residency has been deleted;
     * currentResidency then throws.
     */
    @Query("SELECT Residency.* FROM Residency JOIN AppState ON Residency.id = AppState.currentResidencyId")
    Residency getCurrentResidency();

    @Delete
    void delete(Residency residency);
}
