/*
 * Type token that lets Jackson deserialize JSON into an ECouponUseResult.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.ECouponUseResult

class ECouponUseTypeReference : TypeReference<ECouponUseResult>()
