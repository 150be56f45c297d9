/*
 * Type token that lets Jackson deserialize JSON into a UserHome object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.UserHome

class UserHomeWithoutErrorHandlerTypeReference : TypeReference<UserHome>()
