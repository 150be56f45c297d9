/*
 * Holds registration errors as lists of message strings grouped by key.
 */
package com.belbera.malls.model

data class RegisterErrorMessage(
        val message: Map<String, List<String>>
)
