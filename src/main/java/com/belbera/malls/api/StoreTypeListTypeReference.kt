/*
 * Captures List<StoreType> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.StoreType

class StoreTypeListTypeReference : TypeReference<List<StoreType>>()
