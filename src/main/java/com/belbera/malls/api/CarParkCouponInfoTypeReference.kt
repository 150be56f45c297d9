/*
 * Type token that lets Jackson deserialize JSON into a CarParkCouponInfo object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.CarParkCouponInfo

class CarParkCouponInfoTypeReference : TypeReference<CarParkCouponInfo>()
