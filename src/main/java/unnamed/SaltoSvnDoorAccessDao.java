/*
 * Stores Salto SVN door rows and reads all of them, without filtering by user or building.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess;

import java.util.List;

@Dao
public interface SaltoSvnDoorAccessDao {
    @Insert
    void insert(SaltoSvnDoorAccess... doorAccesses);

    @Query("SELECT * FROM SaltoSvnDoorAccess")
    List<SaltoSvnDoorAccess> getDoorAccesses();
}
