package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable

class Malls : ArrayList<Mall>(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Malls> = object : Parcelable.Creator<Malls> {
            // Any nonzero flag yields a new Malls filled with the elements that follow; zero yields null.
            override fun createFromParcel(source: Parcel): Malls? {
                return if (source.readInt() != 0) Malls().apply { source.readList(this as MutableList<*>, Mall::class.java.classLoader) } else null
            }

            override fun newArray(size: Int): Array<Malls?>{
                return arrayOfNulls<Malls>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A flag of 1 is written, followed by the list elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeList(this as List<*>)
    }
}
