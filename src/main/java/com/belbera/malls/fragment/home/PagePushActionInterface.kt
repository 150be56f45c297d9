/*
 * Declares an empty marker interface in the home package, with no members.
 */
package com.belbera.malls.fragment.home

interface PagePushActionInterface
