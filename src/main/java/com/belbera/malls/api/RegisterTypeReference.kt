/*
 * Type token that lets Jackson deserialize JSON into a RegisterResult.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.RegisterResult

class RegisterTypeReference : TypeReference<RegisterResult>()
