/*
 * Room access to device features: reading them and updating a value or the light flag.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.sollarix.core.model.feature.Feature;

import java.util.List;

@Dao
public interface FeatureDao {
    @Insert
    void insert(Feature... features);

    @Query("SELECT * FROM Feature WHERE deviceId = :deviceId")
    List<Feature> getFeaturesForDevice(long deviceId);

    @Query("SELECT * FROM Feature WHERE id = :id")
    Feature getFeature(long id);

    /**
     * Returns the number of rows changed; FeatureRepositoryImpl treats 0 as an unknown feature.
     */
    @Query("UPDATE Feature SET value = :value WHERE id = :id")
    int updateValue(long id, float value);

    /**
     * Can change several rows: every feature of the device that has that type name.
     */
    @Query("UPDATE Feature SET isLight = :isLight WHERE deviceId = :deviceId AND featureTypeName = :featureTypeName")
    int updateIsLight(long deviceId, String featureTypeName, boolean isLight);
}
