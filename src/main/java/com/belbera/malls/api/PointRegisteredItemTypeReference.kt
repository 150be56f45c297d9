/*
 * Type token for Jackson targeting the nested PointRegisteredApi.PointRegisteredItem class.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.PointRegisteredApi

class PointRegisteredItemTypeReference : TypeReference<PointRegisteredApi.PointRegisteredItem>()
