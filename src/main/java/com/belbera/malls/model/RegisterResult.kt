/*
 * Carries a register call's outcome as an optional message and status code.
 */
package com.belbera.malls.model

data class RegisterResult (val message: String?, val status: Int?) {
}
