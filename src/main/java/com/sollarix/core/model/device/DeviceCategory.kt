/*
 * Maps each device category to the category string used for features. Every value comes from a
 * FeatureKt constant except THERMOSTAT, which uses its own literal. UNKNOWN carries FeatureKt's
 * unknown-category string.
 */
package com.sollarix.core.model.device

import com.sollarix.core.model.feature.FeatureKt

enum class DeviceCategory(val deviceCategoryString: String) {
    BLINDS(FeatureKt.FEATURE_TYPE_CATEGORY_BLINDS),
    DOOR_SENSOR(FeatureKt.FEATURE_TYPE_CATEGORY_DOOR_STATE),
    FAN(FeatureKt.FEATURE_TYPE_CATEGORY_FAN),
    FLOOD_SENSOR(FeatureKt.FEATURE_TYPE_CATEGORY_FLOOD),
    GARAGE_DOOR(FeatureKt.FEATURE_TYPE_CATEGORY_GARAGE_DOOR),
    LIGHT(FeatureKt.FEATURE_TYPE_CATEGORY_LIGHT),
    LOCK(FeatureKt.FEATURE_TYPE_CATEGORY_LOCK),
    MOTION_SENSOR(FeatureKt.FEATURE_TYPE_CATEGORY_MOTION),
    OUTLET(FeatureKt.FEATURE_TYPE_CATEGORY_OUTLET),
    THERMOSTAT("thermostat"),
    UNKNOWN(FeatureKt.FEATURE_TYPE_CATEGORY_UNKNOWN)
}
