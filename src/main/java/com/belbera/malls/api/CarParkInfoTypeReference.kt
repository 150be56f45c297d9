/*
 * Type token that lets Jackson deserialize JSON into a CarParkInfo object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.CarParkInfo

class CarParkInfoTypeReference : TypeReference<CarParkInfo>()
