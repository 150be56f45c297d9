/*
 * Type token that lets Jackson deserialize JSON into a UserProfile object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.UserProfile

class UserProfileWithoutErrorHandlerTypeReference : TypeReference<UserProfile>()
