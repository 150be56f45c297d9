/*
 * Captures List<News> so Jackson can build typed elements despite erasure.
 */
package com.belbera.malls.api

import com.fasterxml.jackson.core.type.TypeReference
import com.belbera.malls.model.News

class UserNewsListTypeReference : TypeReference<List<News>>()
