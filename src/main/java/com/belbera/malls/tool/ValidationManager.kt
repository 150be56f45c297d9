/*
 * Independent boolean checks for email format and password rules.
 */
package com.belbera.malls.tool

import android.util.Patterns

import javax.inject.Inject

class ValidationManager @Inject constructor() {

    fun isValidEmail(str: String) = Patterns.EMAIL_ADDRESS.matcher(str).matches()

    /**
     * Whole-string match: the first character must be a letter and the length 8 to 12 inclusive;
     * "a1234567" passes.
     */
    fun isStartFromEngAndPasswordLengthValid(password: String) =
            password.matches("[a-zA-Z].*".toRegex()) && password.length in (8..12)

    fun isPasswordUpperCaseValid(password: String) = password.matches(".*[A-Z].*".toRegex())

    fun isPasswordDigitValid(password: String) = password.matches(".*[0-9].*".toRegex())

}
