/*
 * Stores Salto SVN mobile keys and reads a key for a building, or null if none exists.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey;

@Dao
public interface SaltoSvnMobileKeyDao {
    @Insert
    void insert(SaltoSvnMobileKey mobileKey);

    @Query("SELECT * FROM SaltoSvnMobileKey WHERE buildingId = :buildingId")
    SaltoSvnMobileKey getMobileKey(long buildingId);
}
