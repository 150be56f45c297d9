/*
 * Type token that lets Jackson deserialize JSON into a User object.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.User

class FbLoginTypeReference : TypeReference<User>()
