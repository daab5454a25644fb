/*
 * Serves unit, building, residency and roommate data from Room. Every call runs through
 * postResource, so a missing row shows up as Resource.error with a message naming the id. The
 * current unit is worked out on each call from the residency stored by selectCurrentUnit. The
 * helpers unit, buildingUnitNamePair and unitWithHubs hold the lookups that several public methods
 * share.
 */
package com.sollarix.core.repository.unit

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.appstate.AppState
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.roommate.Roommate
import com.sollarix.core.model.unit.UnitEntity
import com.sollarix.core.model.unit.UnitWithHubs
import com.sollarix.core.repository.currentResidency
import com.sollarix.core.repository.db.SollarixDatabase
import com.sollarix.core.repository.postResource

class UnitRepositoryImpl(private val db: SollarixDatabase) : UnitRepository {

    private fun unit(unitId: Long): UnitEntity = db.unitDao.getUnit(unitId) ?: error("No unit $unitId")

    /**
     * Returns the building name first and the unit name second; for example, unit "Apt 4" in
     * building "North" gives ("North", "Apt 4"). A unit whose building row is missing throws.
     */
    private fun buildingUnitNamePair(unit: UnitEntity): Pair<String, String> =
        Pair((db.buildingDao.getBuilding(unit.buildingId) ?: error("No building ${unit.buildingId}")).name, unit.name)

    private fun unitWithHubs(unitId: Long): UnitWithHubs =
        db.unitDao.getUnitWithHubs(unitId) ?: error("No unit $unitId")

    /**
     * Gives one id per residency, so a unit shared by two residencies appears twice.
     */
    override fun getAvailableUnits(): LiveData<Resource<List<Long>>> = postResource { db.residencyDao.unitIds }

    override fun getResidenciesForAvailableUnits(): LiveData<Resource<List<Residency>>> =
        postResource { db.residencyDao.residencies }

    /**
     * Only ids that have a unit row appear; unknown ids are skipped without error.
     */
    override fun getUnitIdNamePairs(unitIds: List<Long>): LiveData<Resource<List<Pair<Long, String>>>> =
        postResource { db.unitDao.getUnits(unitIds).map { Pair(it.id, it.name) } }

    /**
     * Gives one building name per unit found, and the whole call fails if any of those units lacks
     * its building.
     */
    override fun getBuildingNamesForUnits(unitIds: List<Long>): LiveData<Resource<List<String>>> =
        postResource { db.unitDao.getUnits(unitIds).map { buildingUnitNamePair(it).first } }

    override fun getBuildingUnitNamePairs(unitIds: List<Long>): LiveData<Resource<List<Pair<String, String>>>> =
        postResource { db.unitDao.getUnits(unitIds).map(::buildingUnitNamePair) }

    override fun getBuildingUnitNamePairForUnit(unitId: Long): LiveData<Resource<Pair<String, String>>> =
        postResource { buildingUnitNamePair(unit(unitId)) }

    override fun getAccessOptionsForCurrentUnit(): LiveData<Resource<List<BuildingAccessOption>>> =
        postResource { db.accessOptionDao.getAccessOptions(unit(db.currentResidency().unitId).buildingId) }

    override fun getCurrentUnitId(): LiveData<Resource<Long>> = postResource { db.currentResidency().unitId }

    override fun getCurrentUnit(): LiveData<Resource<UnitWithHubs>> =
        postResource { unitWithHubs(db.currentResidency().unitId) }

    override fun getCurrentResidency(): LiveData<Resource<Residency>> = postResource { db.currentResidency() }

    override fun getUnit(unitId: Long): LiveData<Resource<UnitWithHubs>> = postResource { unitWithHubs(unitId) }

    override fun getCurrentResidencyId(): LiveData<Resource<Long>> = postResource { db.currentResidency().id }

    /**
     * Checks that the residency exists before writing, so an unknown id leaves the current
     * selection unchanged. AppState is always written with the default id 0, so the REPLACE insert
     * keeps a single row pointing at the new residency.
     */
    override fun selectCurrentUnit(residencyId: Long): LiveData<Resource<Long>> = postResource {
        val residency = db.residencyDao.getResidency(residencyId) ?: error("No residency $residencyId")
        db.appStateDao.insert(AppState(currentResidencyId = residencyId))
        residency.unitId
    }

    /**
     * REPLACE on the unit and email key overwrites the names of an existing roommate.
     */
    override fun addRoommate(unitId: Long, email: String, firstName: String, lastName: String): LiveData<Resource<Boolean>> =
        postResource { db.roommateDao.insert(Roommate(unitId, email, firstName, lastName)); true }

    /**
     * If this was the current residency, later current-unit calls fail with "No current residency"
     * until another residency is selected.
     */
    override fun deleteResidency(residency: Residency): LiveData<Resource<Boolean>> =
        postResource { db.residencyDao.delete(residency); true }

    override fun getBuildingUnitNamePairForCurrentUnit(): LiveData<Resource<Pair<String, String>>> =
        postResource { buildingUnitNamePair(unit(db.currentResidency().unitId)) }
}
