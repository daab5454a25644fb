/*
 * Reads features from Room and keeps their values in step with an MQTT broker. Local writes go
 * through updateValue, which changes the database row first and then publishes the new value.
 * Incoming broker messages update the same rows from messageArrived. All calls share one lazily
 * built client, which connectedClient connects on first use; the connection changes are posted to
 * connectionStatus.
 */
package com.sollarix.core.repository.feature

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.mqtt.MqttConnectionStatus
import com.sollarix.core.repository.currentResidency
import com.sollarix.core.repository.db.SollarixDatabase
import com.sollarix.core.repository.postDone
import com.sollarix.core.repository.postResource
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.UUID

/** Features and their live values: each feature of the current unit has an MQTT topic on the broker at [brokerUri]. */
class FeatureRepositoryImpl(
    private val context: Context,
    private val db: SollarixDatabase,
    brokerUri: String
) : FeatureRepository {

    private val connectionStatus = MutableLiveData<Resource<MqttConnectionStatus>>()

    /**
     * Built on first use. The client id comes from getSollarixDeviceIdentifier, so it stays the
     * same for as long as the stored preference is kept.
     */
    private val client by lazy {
        MqttClient(brokerUri, sollarixDeviceIdentifier, MemoryPersistence()).apply {
            setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) =
                    connectionStatus.postValue(Resource.success(MqttConnectionStatus.LOST))

                override fun messageArrived(topic: String, message: MqttMessage) {
                    // The topic's last segment is the feature id and the payload is the value as
                    // text. For example, "units/7/features/42" carrying "21.5" sets feature 42 to
                    // 21.5. A non-numeric segment or payload throws here.
                    db.featureDao.updateValue(topic.substringAfterLast('/').toLong(), String(message.payload).toFloat())
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
        }
    }

    /**
     * Synchronized, so two pool threads cannot both see the client disconnected and connect it
     * twice. CONNECTED is posted only after connect returns, and a failed connect throws to the
     * caller.
     */
    @Synchronized
    private fun connectedClient(): MqttClient = client.apply {
        if (!isConnected) {
            connect()
            connectionStatus.postValue(Resource.success(MqttConnectionStatus.CONNECTED))
        }
    }

    /**
     * Builds "units/<unit>/features/<feature>". Passing "+" gives the single-level wildcard that
     * matches every feature of the unit.
     */
    private fun currentUnitTopic(feature: String) = "units/${db.currentResidency().unitId}/features/$feature"

    private fun updateValue(featureId: Long, value: Float) {
        // The row is checked first, so an unknown id throws before anything is published.
        check(db.featureDao.updateValue(featureId, value) > 0) { "No feature $featureId" }
        connectedClient().publish(currentUnitTopic(featureId.toString()), MqttMessage(value.toString().toByteArray()))
    }

    override fun getFeaturesForDevice(deviceId: Long): LiveData<Resource<List<Feature>>> =
        postResource { db.featureDao.getFeaturesForDevice(deviceId) }

    override fun getFeature(featureId: Long): LiveData<Resource<Feature>> =
        postResource { db.featureDao.getFeature(featureId) ?: error("No feature $featureId") }

    /**
     * Sleeps on the pool thread after publishing, so the LiveData reports true only after delay
     * milliseconds have passed.
     */
    override fun updateFeatureValueDelayed(featureId: Long, value: Float, delay: Long): LiveData<Boolean> =
        postDone { updateValue(featureId, value); Thread.sleep(delay) }

    override fun updateFeatureValue(featureId: Long, value: Float): LiveData<Boolean> =
        postDone { updateValue(featureId, value) }

    /**
     * Stops at the first value that fails, and the result is false. Values before it stay written
     * and published.
     */
    override fun updateFeatureValues(featureValues: List<Pair<Long, Float>>): LiveData<Boolean> =
        postDone { featureValues.forEach { updateValue(it.first, it.second) } }

    override fun subscribeToFeatureUpdatesForCurrentUnit(): LiveData<Resource<Unit>> =
        postResource { connectedClient().subscribe(currentUnitTopic("+")) }

    /**
     * Generated once and saved with apply(); later calls read the stored value.
     */
    override fun getSollarixDeviceIdentifier(): String {
        val preferences = context.getSharedPreferences("sollarix", Context.MODE_PRIVATE)
        return preferences.getString("device_identifier", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_identifier", it).apply() }
    }

    /**
     * Holds no value until the client first connects or loses its connection.
     */
    override fun getMqttConnectionStatus(): LiveData<Resource<MqttConnectionStatus>> = connectionStatus
}
