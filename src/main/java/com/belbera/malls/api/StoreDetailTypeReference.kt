/*
 * Type token that lets Jackson deserialize JSON into a StoreDetail.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.StoreDetail

class StoreDetailTypeReference : TypeReference<StoreDetail>()
