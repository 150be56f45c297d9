/*
 * Subclassing TypeReference keeps List<FortuneActivity>'s element type, which erasure would
 * otherwise drop.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.FortuneActivity

class ActivityListTypeReference : TypeReference<List<FortuneActivity>>()
