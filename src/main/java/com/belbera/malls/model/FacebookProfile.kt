/*
 * Mutable holder for a Facebook user's id, access token, email and names, all null by default.
 */
package com.belbera.malls.model

import com.facebook.AccessToken

data class FacebookProfile(
    var id: String? = null,

    var accessToken: AccessToken? = null,

    var email: String? = null,

    var firstName: String? = null,

    var lastName: String? = null)
