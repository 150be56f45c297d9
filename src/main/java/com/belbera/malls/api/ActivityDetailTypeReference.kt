/*
 * Type token that lets Jackson deserialize JSON into a FortuneActivityDetail.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.FortuneActivityDetail

class ActivityDetailTypeReference : TypeReference<FortuneActivityDetail>()
