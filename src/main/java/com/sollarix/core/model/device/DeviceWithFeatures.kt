package com.sollarix.core.model.device

import com.sollarix.core.model.feature.Feature

data class DeviceWithFeatures(
    val device: Device
) {

    /**
     * This is not in the primary constructor, so copy() leaves it unset. equals, hashCode and
     * every find method throw UninitializedPropertyAccessException until it is assigned.
     */
    lateinit var features: List<Feature>

    // Features take part in equality, though not in toString
    override fun equals(other: Any?): Boolean {
        return if (other is DeviceWithFeatures) {
            device == other.device && features == other.features
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal objects hash alike.
        return device.hashCode() * 31 + features.hashCode()
    }

    fun findBatteryFeature(): Feature? {
        return findFeatureForTypes(listOf("Battery"), listOf("Level"), false)
    }

    fun findBrightnessFeature(): Feature? {
        return findFeatureForTypes(listOf("Brightness"), listOf("Level"))
    }

    fun findDoorSensorFeature(): Feature? {
        return findFeatureForTypes(listOf("Door State"), listOf("OnOff"), false)
    }

    fun findFanFeature(): Feature? {
        return findFeatureForTypes(listOf("Fan"), listOf("Level"))
    }

    fun findFeatureForTypes(
        featureTypes: List<String>,
        eventTypes: List<String>,
        settable: Boolean = true
    ): Feature? {
        // Returns the first match in list order, or null when nothing matches or the list is
        // empty. Settable must match exactly, so read-only lookups pass false.
        return features.firstOrNull {
            (featureTypes.contains(it.featureTypeName) &&
                    eventTypes.contains(it.eventTypeName) &&
                    it.featureTypeSettable == settable)
        }
    }

    fun findFloodFeature(): Feature? {
        return findFeatureForTypes(listOf("Flood"), listOf("List"), false)
    }

    fun findLevelFeature(): Feature? {
        // Matches Light with a Level event; Light with OnOff is found by
        // findOnOffLightOutletFeature instead.
        return findFeatureForTypes(listOf("Light"), listOf("Level"))
    }

    fun findLockFeature(): Feature? {
        return findFeatureForTypes(listOf("Lock"), listOf("OnOff"))
    }

    fun findMotionSensorFeature(): Feature? {
        return findFeatureForTypes(listOf("Motion"), listOf("OnOff"), false)
    }

    fun findOnOffLightOutletFeature(): Feature? {
        // Accepts either type; if a device has both, whichever comes first in features wins.
        return findFeatureForTypes(listOf("Outlet", "Light"), listOf("OnOff"))
    }

    // This type has the OnOff event type
    fun findOnlineFeature(): Feature? {
        return findFeatureForTypes(listOf("Online"), listOf("OnOff"), false)
    }

    fun findPositionFeature(): Feature? {
        return findFeatureForTypes(listOf("Position"), listOf("Level"))
    }

    fun findRgbColorListFeature(): Feature? {
        return findFeatureForTypes(listOf("Color List"), listOf("List"))
    }

    fun findThermostatCoolSetPointFeature(): Feature? {
        return findFeatureForTypes(listOf("CoolSetPoint"), listOf("Temperature"))
    }

    fun findThermostatCurrentTemperatureFeature(): Feature? {
        return findFeatureForTypes(listOf("CurrentTemperature"), listOf("Temperature"), false)
    }

    fun findThermostatFanModeFeature(): Feature? {
        return findFeatureForTypes(listOf("FanMode"), listOf("FanMode"))
    }

    fun findThermostatHeatSetPointFeature(): Feature? {
        return findFeatureForTypes(listOf("HeatSetPoint"), listOf("Temperature"))
    }

    fun findThermostatModeFeature(): Feature? {
        return findFeatureForTypes(listOf("ThermostatMode"), listOf("ThermostatMode"))
    }

    fun findThermostatSetPointFeature(): Feature? {
        return findFeatureForTypes(listOf("Set Point"), listOf("Temperature"))
    }
}
