/*
 * Tests UnitRepositoryImpl on an in-memory database. It holds building 10 "North" with unit 1
 * "101", building 20 "South" with unit 2 "202", residencies 100 and 200 for those units, hub 5 in
 * unit 2, and one access option per building. No app state row is stored, so nothing is current
 * until selectCurrentUnit is given a residency id. The current-unit getters then follow that
 * residency to its unit and building.
 */
package com.sollarix.core.repository

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.unit.Building
import com.sollarix.core.model.unit.Hub
import com.sollarix.core.model.unit.UnitEntity
import com.sollarix.core.model.unit.UnitWithHubs
import com.sollarix.core.repository.unit.UnitRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitRepositoryTest {
    private val db = inMemoryDatabase()
    private val repository = UnitRepositoryImpl(db)
    private val unit1 = UnitEntity(1, "101", 10)
    private val unit2 = UnitEntity(2, "202", 20)

    @Before
    fun storeRows() {
        db.buildingDao.insert(Building(10, "North"), Building(20, "South"))
        db.unitDao.insert(unit1, unit2)
        db.residencyDao.insert(Residency(100, 1), Residency(200, 2))
        db.hubDao.insert(Hub(5, 2))
        db.accessOptionDao.insert(BuildingAccessOption(1, 10, "Gate"), BuildingAccessOption(2, 20, "Garage"))
    }

    @After
    fun close() = db.close()

    @Test
    fun availableUnitsAndResidencies() {
        // Each unit here has a residency. After residency 100 is deleted in deletesResidency, only
        // unit 2 remains available.
        assertEquals(listOf(1L, 2L), repository.availableUnits.await().data)
        assertEquals(listOf(Residency(100, 1), Residency(200, 2)), repository.residenciesForAvailableUnits.await().data)
    }

    @Test
    fun namePairsKeepTheirOrder() {
        // The results follow the order of the ids passed in.
        assertEquals(listOf(Pair(1L, "101"), Pair(2L, "202")), repository.getUnitIdNamePairs(listOf(1, 2)).await().data)
        assertEquals(listOf("South"), repository.getBuildingNamesForUnits(listOf(2)).await().data)
        assertEquals(listOf(Pair("North", "101")), repository.getBuildingUnitNamePairs(listOf(1)).await().data)
        assertEquals(Pair("South", "202"), repository.getBuildingUnitNamePairForUnit(2).await().data)
        // selectCurrentUnit takes a residency id: 200 leads to unit 2 and building "South".
        repository.selectCurrentUnit(200).await()
        assertEquals(Pair("South", "202"), repository.buildingUnitNamePairForCurrentUnit.await().data)
    }

    @Test
    fun accessOptionsOfTheCurrentUnitsBuilding() {
        repository.selectCurrentUnit(100).await()
        // Residency 100 leads to unit 1 and then to building 10, so only that building's "Gate"
        // option is returned.
        assertEquals(listOf(BuildingAccessOption(1, 10, "Gate")), repository.accessOptionsForCurrentUnit.await().data)
    }

    @Test
    fun selectingTheCurrentUnitByResidency() {
        assertEquals(Resource.success(2L), repository.selectCurrentUnit(200).await())
        assertEquals(2L, repository.currentUnitId.await().data)
        // Hub 5 is attached through unit id 2. Unit 1 has no hubs and gets an empty list, not
        // null.
        assertEquals(UnitWithHubs(unit2, listOf(Hub(5, 2))), repository.currentUnit.await().data)
        assertEquals(Residency(200, 2), repository.currentResidency.await().data)
        assertEquals(200L, repository.currentResidencyId.await().data)
        assertEquals(UnitWithHubs(unit1, emptyList()), repository.getUnit(1).await().data)
        assertEquals(Resource.Status.ERROR, repository.getUnit(3).await().status)
        // An unknown residency gives ERROR and leaves the current unit at 2.
        assertEquals(Resource.Status.ERROR, repository.selectCurrentUnit(300).await().status)
        assertEquals(2L, repository.currentUnitId.await().data)
    }

    @Test
    fun currentCallsBeforeAnyUnitIsSelectedGiveAnError() {
        val result = repository.currentUnitId.await()
        assertEquals(Resource.Status.ERROR, result.status)
        // The test pins this exact message, so changing the text in the repository breaks it.
        assertEquals("No current residency", result.message)
    }

    @Test
    fun addsRoommateToTheNamedUnit() {
        assertEquals(true, repository.addRoommate(2, "ann@example.com", "Ann", "Lee").await().data)
        db.query("SELECT unitId, email, firstName, lastName FROM Roommate", null).use {
            it.moveToFirst()
            // The stored row is read straight from the Roommate table to check that it is attached
            // to unit 2.
            assertEquals(listOf("2", "ann@example.com", "Ann", "Lee"), List(4) { i -> it.getString(i) })
        }
    }

    @Test
    fun deletesResidency() {
        assertEquals(true, repository.deleteResidency(Residency(100, 1)).await().data)
        assertEquals(listOf(2L), repository.availableUnits.await().data)
    }
}
