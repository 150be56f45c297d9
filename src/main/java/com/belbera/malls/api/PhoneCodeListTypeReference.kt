/*
 * Captures List<PhoneCode> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.PhoneCode

class PhoneCodeListTypeReference : TypeReference<List<PhoneCode>>()
