package com.sollarix.core.repository.unit;

import androidx.lifecycle.LiveData;

import com.sollarix.core.livedata.api.Resource;
import com.sollarix.core.model.accessoption.BuildingAccessOption;
import com.sollarix.core.model.residency.Residency;
import com.sollarix.core.model.unit.UnitWithHubs;

import java.util.List;

import kotlin.Pair;

/**
 * getUnitIdNamePairs yields pairs of (unit ID, unit name). getBuildingUnitNamePairs and the
 * single-unit variants yield pairs of (building name, unit name). Because both parts of those
 * pairs are Strings, swapping them still compiles, so callers must keep that order.
 * getBuildingNamesForUnits returns names only, with no unit IDs, so the result alone cannot tie a
 * name back to its unit. selectCurrentUnit takes a residency ID, not a unit ID. addRoommate names
 * its unit explicitly instead of using the current unit. deleteResidency takes the whole Residency
 * object rather than an ID.
 */
public interface UnitRepository {

    /**
     * Gets the available units for the current user
     *
     * @return the available unit IDs for the user
     */
    public abstract LiveData<Resource<List<Long>>> getAvailableUnits();

    /**
     * Gets the residencies for the available units for the current user
     *
     * @return the residencies for the available units for the user
     */
    public abstract LiveData<Resource<List<Residency>>> getResidenciesForAvailableUnits();

    /**
     * Gets the unit IDs and unit names for the list of unit IDs passed in
     *
     * @param unitIds the unit IDs to retrieve unit names for
     * @return the list of unit IDs and their unit names
     */
    public abstract LiveData<Resource<List<Pair<Long, String>>>> getUnitIdNamePairs(List<Long> unitIds);

    /**
     * Gets the building names for the list of unit IDs passed in
     *
     * @param unitIds the unit IDs to retrieve building names for
     * @return the list of building names
     */
    public abstract LiveData<Resource<List<String>>> getBuildingNamesForUnits(List<Long> unitIds);

    /**
     * Gets the building name and unit name pairs for the list of unit IDs passed in
     *
     * @param unitIds the unit IDs to retrieve names for
     * @return the list of building name and unit name pairs
     */
    public abstract LiveData<Resource<List<Pair<String, String>>>> getBuildingUnitNamePairs(List<Long> unitIds);

    /**
     * Gets the building unit pair for the provided unit id
     *
     * @return the building name and unit name as a pair of strings
     */
    public abstract LiveData<Resource<Pair<String, String>>> getBuildingUnitNamePairForUnit(long unitId);

    /**
     * Gets the access options for the current unit
     *
     * @return the access options for the current unit
     */
    public abstract LiveData<Resource<List<BuildingAccessOption>>> getAccessOptionsForCurrentUnit();

    /**
     * Gets the current unit ID
     *
     * @return the current unit ID
     */
    public abstract LiveData<Resource<Long>> getCurrentUnitId();

    /**
     * Gets the current unit
     *
     * @return the current unit
     */
    public abstract LiveData<Resource<UnitWithHubs>> getCurrentUnit();

    /**
     * Gets the residency for the current unit
     *
     * @return the residency for the current unit
     */
    public abstract LiveData<Resource<Residency>> getCurrentResidency();

    /**
     * Gets the unit matching the given [unitId]
     *
     * @return the unit matching the given [unitId]
     */
    public abstract LiveData<Resource<UnitWithHubs>> getUnit(long unitId);

    /**
     * Gets the residency ID for the current residency
     *
     * @return the residency ID for the current residency
     */
    public abstract LiveData<Resource<Long>> getCurrentResidencyId();

    /**
     * Selects the current unit for the user
     *
     * @param residencyId the ID of the residency of the unit
     */
    public abstract LiveData<Resource<Long>> selectCurrentUnit(long residencyId);

    /**
     * Adds a roommate to the unit matching the given [unitId], by their email and name
     *
     * @param unitId    the id of the unit to add the roommate
     * @param email     the email of the user to be added as a roommate
     * @param firstName the firstName of the user to be added as a roommate
     * @param lastName  the lastName of the user to be added as a roommate
     */
    public abstract LiveData<Resource<Boolean>> addRoommate(long unitId, String email, String firstName, String lastName);

    /**
     * Deletes the given residency
     *
     * @param residency the residency to delete
     * @return a generic response indicating whether the delete was successful or not
     */
    public abstract LiveData<Resource<Boolean>> deleteResidency(Residency residency);

    /**
     * Gets the building name and unit name pair for the current unit
     */
    public abstract LiveData<Resource<Pair<String, String>>> getBuildingUnitNamePairForCurrentUnit();
}
