/*
 * Type token that lets Jackson deserialize JSON into an ECouponCheckResult.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.ECouponCheckResult

class ECouponShopCodeCheckTypeReference : TypeReference<ECouponCheckResult>()
