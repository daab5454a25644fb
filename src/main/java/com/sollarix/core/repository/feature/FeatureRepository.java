package com.sollarix.core.repository.feature;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.feature.Feature;
import com.sollarix.core.model.mqtt.MqttConnectionStatus;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Feature values are floats. updateFeatureValues takes boxed Long and Float pairs, so each pair's
 * first element is the feature id and its second the value. updateFeatureValue,
 * updateFeatureValueDelayed and updateFeatureValues return a bare LiveData<Boolean> with no
 * Resource status. getSollarixDeviceIdentifier is the only call that returns its value directly
 * rather than as LiveData.
 */
public interface FeatureRepository {

    /**
     * Gets the features for the device matching the [deviceId] on the current unit
     *
     * @param deviceId the id of the device that is parent to the retrieved features
     * @return the features for the device matching the [deviceId] on the current unit
     */
    public abstract LiveData<Resource<List<Feature>>> getFeaturesForDevice(long deviceId);

    /**
     * Gets the feature matching the given [featureId]
     *
     * @param featureId the id of the feature to retrieve
     * @return the feature matching the given [featureId]
     */
    public abstract LiveData<Resource<Feature>> getFeature(long featureId);

    /**
     * Updates the value of the feature matching the [featureId] with the given value and waits the delay afterwards
     *
     * @param featureId the id of the feature to update
     * @param value     the value to set to the feature
     * @param delay     the delay to wait after updating the value
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> updateFeatureValueDelayed(long featureId, float value, long delay);

    /**
     * Updates the value of the feature matching the [featureId] with the given value
     *
     * @param featureId the id of the feature to update
     * @param value     the value to set to the feature
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> updateFeatureValue(long featureId, float value);

    /**
     * Updates the values of the features matching the given featureIds
     *
     * @param featureValues the featureId and the feature's value pairs to set to the feature
     * @return a boolean value whether or not the function completed successfully
     */
    public abstract LiveData<Boolean> updateFeatureValues(List<Pair<Long, Float>> featureValues);

    /**
     * Subscribes to feature updates for the current unit
     */
    public abstract LiveData<Resource<Unit>> subscribeToFeatureUpdatesForCurrentUnit();

    /**
     * Gets the SOLLARIX device identifier
     *
     * @return the device ID
     */
    public abstract String getSollarixDeviceIdentifier();

    /**
     * Gets the status of the Mqtt connection
     */
    public abstract LiveData<Resource<MqttConnectionStatus>> getMqttConnectionStatus();
}
