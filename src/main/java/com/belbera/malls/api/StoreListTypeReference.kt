/*
 * Captures List<Store> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.Store

class StoreListTypeReference : TypeReference<List<Store>>()
