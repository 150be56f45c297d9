/*
 * Captures List<Coupon> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.Coupon

class CouponListTypeReference : TypeReference<List<Coupon>>()
