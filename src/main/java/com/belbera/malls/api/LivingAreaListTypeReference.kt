/*
 * Captures List<LivingArea> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.LivingArea

class LivingAreaListTypeReference : TypeReference<List<LivingArea>>()
