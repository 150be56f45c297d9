/*
 * Type token that lets Jackson deserialize JSON into a TransportationInfo.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.TransportationInfo

class TransportationInfoTypeReference : TypeReference<TransportationInfo>()
