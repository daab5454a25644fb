/*
 * Runs FeatureRepositoryImpl against a real Moquette MQTT broker started in-process on a free
 * local port. The in-memory database holds two settable Level features of device 9, and residency
 * 100 in unit 5 is the current residency. A second Paho client, otherClient, works the other side
 * of the broker: it subscribes to see what the repository publishes and publishes values the
 * repository should store. Every test gets its own broker, database and client, and stop() closes
 * them.
 */
package com.sollarix.core.repository

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.appstate.AppState
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.mqtt.MqttConnectionStatus
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.repository.feature.FeatureRepositoryImpl
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeatureRepositoryTest {
    /**
     * Port 0 lets the operating system pick a free port. The socket is closed at once so the
     * broker can bind that port.
     */
    private val uri = "tcp://127.0.0.1:" + ServerSocket(0).use { it.localPort }
    private val broker = Server().apply {
        startServer(MemoryConfig(Properties().apply {
            // The port is parsed back out of uri, so the broker, the repository and otherClient
            // all use the same address.
            putAll(mapOf("host" to "127.0.0.1", "port" to uri.substringAfterLast(":"), "telemetry_enabled" to "false", "persistence_enabled" to "false"))
        }))
    }
    private val db = inMemoryDatabase().apply {
        featureDao.insert(Feature(1, 9, "Light", "Level", true, 0f), Feature(2, 9, "Fan", "Level", true, 0f))
        residencyDao.insert(Residency(100, 5))
        appStateDao.insert(AppState(currentResidencyId = 100))
    }
    private val repository = FeatureRepositoryImpl(RuntimeEnvironment.getApplication(), db, uri)
    /**
     * Properties initialise top to bottom, so the broker is already running when this client
     * connects.
     */
    private val otherClient = MqttClient(uri, "other", MemoryPersistence()).apply { connect() }

    @After
    fun stop() {
        // The live-update test has already stopped the broker, and a Paho client that has lost its
        // connection throws on disconnect.
        if (otherClient.isConnected) otherClient.disconnect()
        broker.stopServer()
        db.close()
    }

    private fun value(featureId: Long) = db.featureDao.getFeature(featureId).value

    @Test
    fun featuresOfDeviceAndOneFeature() {
        assertEquals(listOf(1L, 2L), repository.getFeaturesForDevice(9).await().data!!.map { it.id })
        assertEquals(2L, repository.getFeature(2).await().data!!.id)
        assertEquals(Resource.Status.ERROR, repository.getFeature(3).await().status)
    }

    @Test
    fun updatedValuesAreStoredAndPublished() {
        val messages = LinkedBlockingQueue<Pair<String, String>>()
        // The "+" wildcard matches one topic level, so every feature of unit 5 is seen. Unit 5
        // comes from residency 100.
        otherClient.subscribe("units/5/features/+") { topic, message -> messages.add(Pair(topic, String(message.payload))) }
        assertEquals(true, repository.updateFeatureValue(1, 40f).await())
        // The topic ends in the feature id, and the payload is the float as text, so 40f is sent
        // as "40.0".
        assertEquals(Pair("units/5/features/1", "40.0"), messages.poll(5, TimeUnit.SECONDS))
        assertEquals(true, repository.updateFeatureValueDelayed(2, 3f, 50).await())
        assertEquals(true, repository.updateFeatureValues(listOf(Pair(1L, 10f), Pair(2L, 20f))).await())
        // The batch call writes both values, so afterwards the stored values read 10 and 20.
        assertEquals(listOf(10f, 20f), listOf(value(1), value(2)))
        // A feature id that is not stored gives false.
        assertEquals(false, repository.updateFeatureValue(7, 1f).await())
    }

    @Test
    fun liveUpdatesOfTheCurrentUnitAndConnectionStatus() {
        assertEquals(Resource.success(Unit), repository.subscribeToFeatureUpdatesForCurrentUnit().await())
        assertEquals(MqttConnectionStatus.CONNECTED, repository.mqttConnectionStatus.await().data)
        // This message for unit 6 is ignored, so feature 2 stays 0. Only the current unit's topic
        // updates the database.
        otherClient.publish("units/6/features/2", "9".toByteArray(), 1, false)
        otherClient.publish("units/5/features/1", "75.5".toByteArray(), 1, false)
        // The message is stored on another thread, so the test polls up to 500 times with a 10 ms
        // pause, about 5 seconds in all.
        repeat(500) { if (value(1) != 75.5f) Thread.sleep(10) }
        assertEquals(listOf(75.5f, 0f), listOf(value(1), value(2)))
        // Stopping the broker drops the repository's connection, which its status later reports as
        // LOST.
        broker.stopServer()
        repeat(500) { if (repository.mqttConnectionStatus.await().data != MqttConnectionStatus.LOST) Thread.sleep(10) }
        assertEquals(MqttConnectionStatus.LOST, repository.mqttConnectionStatus.value!!.data)
    }

    @Test
    fun unreachableBrokerGivesAnError() {
        // Nothing listens on a port that was just released, so the connection fails and the
        // subscription reports ERROR.
        val unreachable = FeatureRepositoryImpl(RuntimeEnvironment.getApplication(), db, "tcp://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        assertEquals(Resource.Status.ERROR, unreachable.subscribeToFeatureUpdatesForCurrentUnit().await().status)
    }

    @Test
    fun deviceIdentifierIsKeptForThisInstall() {
        val identifier = repository.sollarixDeviceIdentifier
        // The 36-character length matches the text form of a UUID.
        assertEquals(36, identifier.length)
        // A second repository built on the same application returns the same identifier, even with
        // another broker address, so the identifier is stored rather than made per instance.
        assertEquals(identifier, FeatureRepositoryImpl(RuntimeEnvironment.getApplication(), db, "tcp://127.0.0.1:1").sollarixDeviceIdentifier)
    }
}
