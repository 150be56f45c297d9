/*
 * Bundles a Mall, a MallLevel and a nullable MallPhase as one value.
 */
package com.belbera.malls.model

data class WayFindingInfoHolder(
    val mall: Mall,
    val mallPhase: MallPhase?,
    val mallLevel: MallLevel
)
