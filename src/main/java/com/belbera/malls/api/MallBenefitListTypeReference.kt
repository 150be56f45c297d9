/*
 * Captures List<Benefit> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.Benefit

class MallBenefitListTypeReference : TypeReference<List<Benefit>>()
