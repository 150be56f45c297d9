/*
 * Captures List<Gift> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.Gift

class GiftAndECouponListTypeReference : TypeReference<List<Gift>>()
