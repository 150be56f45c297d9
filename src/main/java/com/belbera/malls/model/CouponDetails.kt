/*
 * Wraps a mutable list of CouponDetail so the whole list can be put in a Parcel as one value, and
 * the member overrides only forward to ArrayList. writeToParcel emits a flag and then the list.
 * The CREATOR reads that flag and refills a new instance through readList, using CouponDetail's
 * class loader so each element can be rebuilt through its own CREATOR.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class CouponDetails : ArrayList<CouponDetail>(), Parcelable {

    override fun contains(element: CouponDetail): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: CouponDetail): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CouponDetail): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CouponDetail): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CouponDetail {
        return super.removeAt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag of 1 is written, followed by the elements.
        parcel.writeInt(1)
        // writeList stores the element count and then each element as a tagged value, which is the
        // shape readList in the CREATOR expects.
        parcel.writeList(this as List<*>)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetails?> = object : Parcelable.Creator<CouponDetails?> {
            override fun createFromParcel(`in`: Parcel): CouponDetails? {
                // A non-zero flag yields a list holding the written elements. A zero flag yields null.
                return if (`in`.readInt() != 0) CouponDetails().also { `in`.readList(it as MutableList<*>, CouponDetail::class.java.classLoader) } else null
            }

            override fun newArray(size: Int): Array<CouponDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

}
