/*
 * Pairs a Device with its Feature list and offers lookups for specific kinds of feature. Each find
 * method calls findFeatureForTypes with a list of feature types, a list of event types and a
 * settable flag, and gets back the first feature that matches all three. The features list is
 * lateinit, so it must be assigned before equals, hashCode or any lookup is called, or those calls
 * throw UninitializedPropertyAccessException.
 */
package com.sollarix.core.model.device

import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.feature.FeatureKt.*

data class DeviceWithFeatures(
    val device: Device
) {

    // This is not a constructor parameter, so the generated copy() returns an instance where it is
    // unset, and the generated toString leaves it out.
    lateinit var features: List<Feature>

    // Features take part in equality, though not in toString
    override fun equals(other: Any?): Boolean {
        // Any other type, null included, goes to Any.equals, which compares identity and so gives
        // false here.
        return if (other is DeviceWithFeatures) {
            device == other.device && features == other.features
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Combines the same two parts that equals compares, so equal objects share a hash. For
        // example, a device hash of 2 and a features hash of 5 give 2*31+5 = 67.
        return device.hashCode() * 31 + features.hashCode()
    }

    fun findBatteryFeature(): Feature? {
        // Passes settable false, unlike lookups such as brightness that rely on the default true,
        // so a settable battery feature would not match.
        return findFeatureForTypes(listOf(FEATURE_TYPE_BATTERY), listOf(EVENT_TYPE_LEVEL), false)
    }

    fun findBrightnessFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_BRIGHTNESS), listOf(EVENT_TYPE_LEVEL))
    }

    fun findDoorSensorFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_DOOR_STATE), listOf(EVENT_TYPE_ON_OFF), false)
    }

    fun findFanFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_FAN), listOf(EVENT_TYPE_LEVEL))
    }

    fun findFeatureForTypes(
        featureTypes: List<String>,
        eventTypes: List<String>,
        settable: Boolean = true
    ): Feature? {
        // When several features match, list order decides the result; an empty list or no match
        // returns null.
        return features.firstOrNull {
            (featureTypes.contains(it.featureTypeName) &&
                    eventTypes.contains(it.eventTypeName) &&
                    it.featureTypeSettable == settable)
        }
    }

    fun findFloodFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_FLOOD), listOf(EVENT_TYPE_LIST), false)
    }

    fun findLevelFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_LIGHT), listOf(EVENT_TYPE_LEVEL))
    }

    fun findLockFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_LOCK), listOf(EVENT_TYPE_ON_OFF))
    }

    fun findMotionSensorFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_MOTION), listOf(EVENT_TYPE_ON_OFF), false)
    }

    fun findOnOffLightOutletFeature(): Feature? {
        // Matches an outlet or a light feature, as long as its event type is on/off and it is
        // settable.
        return findFeatureForTypes(listOf(FEATURE_TYPE_OUTLET, FEATURE_TYPE_LIGHT), listOf(EVENT_TYPE_ON_OFF))
    }

    // This type has the OnOff event type
    fun findOnlineFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_ONLINE), listOf(EVENT_TYPE_ON_OFF), false)
    }

    fun findPositionFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_POSITION), listOf(EVENT_TYPE_LEVEL))
    }

    fun findRgbColorListFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_COLOR_LIST), listOf(EVENT_TYPE_LIST))
    }

    fun findThermostatCoolSetPointFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_COOL_SET_POINT), listOf(EVENT_TYPE_TEMPERATURE))
    }

    fun findThermostatCurrentTemperatureFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_CURRENT_TEMPERATURE), listOf(EVENT_TYPE_TEMPERATURE), false)
    }

    fun findThermostatFanModeFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_FAN_MODE), listOf(EVENT_TYPE_FAN_MODE))
    }

    fun findThermostatHeatSetPointFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_HEAT_SET_POINT), listOf(EVENT_TYPE_TEMPERATURE))
    }

    fun findThermostatModeFeature(): Feature? {
        return findFeatureForTypes(listOf(FEATURE_TYPE_THERMOSTAT_MODE), listOf(EVENT_TYPE_THERMOSTAT_MODE))
    }

    fun findThermostatSetPointFeature(): Feature? {
        // The three set point lookups differ only in feature type; all use the temperature event
        // type and settable true.
        return findFeatureForTypes(listOf(FEATURE_TYPE_SET_POINT), listOf(EVENT_TYPE_TEMPERATURE))
    }
}
