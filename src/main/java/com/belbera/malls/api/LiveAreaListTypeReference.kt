/*
 * Captures List<LiveArea> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.LiveArea

class LiveAreaListTypeReference : TypeReference<List<LiveArea>>()
