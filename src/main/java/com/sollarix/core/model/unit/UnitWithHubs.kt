/*
 * Pairs a unit with its hubs, matching rows where Hub.unitId equals UnitEntity.id.
 */
package com.sollarix.core.model.unit

import androidx.room.Embedded
import androidx.room.Relation

data class UnitWithHubs(
    @Embedded val unit: UnitEntity,
    @Relation(parentColumn = "id", entityColumn = "unitId") val hubs: List<Hub>
)
