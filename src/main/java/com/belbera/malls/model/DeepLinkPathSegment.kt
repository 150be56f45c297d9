/*
 * Pairs a section with a path, plus a login-required flag that defaults to false.
 */
package com.belbera.malls.model

data class DeepLinkPathSegment(
        val section: String,
        val path: String,
        val isLoginRequired: Boolean = false
)
