/*
 * Captures List<PointHistory> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.PointHistory

class PointHistoryListTypeReference : TypeReference<List<PointHistory>>()
