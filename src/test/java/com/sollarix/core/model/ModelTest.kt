/*
 * Checks the device and feature model classes without a database. It covers how a Device is built
 * from a DeviceResponse, how the feature finders on DeviceWithFeatures choose a feature, how its
 * equality works, and the fixed list of categories allowed as routine triggers. Each test builds
 * plain objects and compares them with JUnit assertions.
 */
package com.sollarix.core.model

import com.sollarix.core.model.device.Device
import com.sollarix.core.model.device.DeviceCategory
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.feature.FeatureKt
import com.sollarix.core.service.response.DeviceResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelTest {

    /**
     * Every response here differs only in its category, so the tests isolate how that one field
     * maps to DeviceCategory.
     */
    private fun response(category: String?) =
        DeviceResponse(1, 2, "Lamp", true, "bulb", category, false, listOf("on"), null)

    @Test
    fun deviceFromResponsePicksCategoryOrUnknown() {
        val device = Device(response("light"))
        assertEquals(Device(1, 2, "Lamp", true, "bulb", DeviceCategory.LIGHT, false, listOf("on"), null), device)
        // "Light" with a capital letter gives UNKNOWN, so the category lookup is case-sensitive. A
        // null category also falls back to UNKNOWN rather than failing.
        assertEquals(DeviceCategory.UNKNOWN, Device(response("Light")).category)
        assertEquals(DeviceCategory.UNKNOWN, Device(response(null)).category)
    }

    @Test
    fun findersMatchTypeEventAndSettableAndEqualityIncludesFeatures() {
        val device = Device(response("light"))
        val battery = Feature(1, 1, "Battery", "Level", false, 80f)
        val settableBattery = Feature(2, 1, "Battery", "Level", true, 80f)
        val light = Feature(3, 1, "Light", "OnOff", true, 1f)
        val withFeatures = DeviceWithFeatures(device).apply { features = listOf(settableBattery, battery, light) }
        // settableBattery comes first in the list, yet the non-settable battery is returned, so
        // the battery finder skips settable features.
        assertEquals(battery, withFeatures.findBatteryFeature())
        assertEquals(light, withFeatures.findOnOffLightOutletFeature())
        // Both battery features carry "Level", but the result is still null, so that field alone
        // does not satisfy the level finder.
        assertNull(withFeatures.findLevelFeature())

        val same = DeviceWithFeatures(device).apply { features = listOf(settableBattery, battery, light) }
        val fewer = DeviceWithFeatures(device).apply { features = listOf(battery) }
        // An equal list gives equal objects and hash codes, while a shorter list makes them
        // unequal, so equality covers the features and not only the device.
        assertEquals(withFeatures, same)
        assertEquals(withFeatures.hashCode(), same.hashCode())
        assertNotEquals(withFeatures, fewer)
    }

    @Test
    fun allowedRoutineTriggerCategories() {
        // The lists are compared in order, so reordering the categories would fail this test.
        assertEquals(
            listOf("outlet", "light", "lock", "fan", "position"),
            FeatureKt.getFEATURE_ALLOWED_ROUTINE_DEVICE_CONTROL_TRIGGER_CATEGORIES()
        )
    }
}
