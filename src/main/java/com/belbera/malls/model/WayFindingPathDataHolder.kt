/*
 * Joins start and end stores with nested path points and map lists; phase and level lists start
 * null.
 */
package com.belbera.malls.model

data class WayFindingPathDataHolder(
    val fromStore: Store,
    val toStore: Store,
    val pathDetailNestList: List<List<WayFindingPathDetail>>,
    val optimizedMallMapList: List<MallMap>,
    var optimizedMallPhaseList: List<MallPhase>? = null,
    var optimizedMallLevelList: List<MallLevel>? = null
)
