/*
 * Stores digital invitations and reads one by id; the read gives null when the row is absent, and
 * the repository reports that as an error.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.brivo.DigitalInvitation;

@Dao
public interface DigitalInvitationDao {
    @Insert
    void insert(DigitalInvitation digitalInvitation);

    @Query("SELECT * FROM DigitalInvitation WHERE id = :id")
    DigitalInvitation getDigitalInvitation(int id);
}
