/*
 * Type token that lets Jackson deserialize JSON into a single Gift.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.Gift

class ECouponDetailTypeReference : TypeReference<Gift>()
