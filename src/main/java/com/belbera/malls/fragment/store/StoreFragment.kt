/*
 * Reuses the restaurant listing screen, limited to store group 1.
 */
package com.belbera.malls.fragment.store

import com.belbera.malls.fragment.restaurant.RestaurantFragment

class StoreFragment : RestaurantFragment() {

    override fun getStoreGroupId(): Int {
        return 1
    }
}
