/*
 * Captures List<MallPhase> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.MallPhase

class PhaseListTypeReference : TypeReference<List<MallPhase>>()
