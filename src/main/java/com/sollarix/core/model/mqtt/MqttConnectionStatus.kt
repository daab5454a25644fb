/*
 * States of the MQTT broker connection, posted by FeatureRepositoryImpl.
 */
package com.sollarix.core.model.mqtt

enum class MqttConnectionStatus { CONNECTED, LOST }
