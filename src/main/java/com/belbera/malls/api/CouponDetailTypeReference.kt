/*
 * Type token that lets Jackson deserialize JSON into a CouponDetail object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.CouponDetail

class CouponDetailTypeReference : TypeReference<CouponDetail>()
