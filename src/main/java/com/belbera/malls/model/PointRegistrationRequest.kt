/*
 * Carries the data for registering points from a receipt and flattens it into an Android Parcel so
 * it can pass between components. writeToParcel emits the fields in a fixed order, putting an int
 * flag of 1 or 0 before the nullable objects, numbers and lists. The private Parcel constructor
 * reads the fields back in exactly that order. Changing the order or adding a field on only one
 * side shifts every later value.
 */
package com.belbera.malls.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PointRegistrationRequest(
    var mall: Mall? = null,
    var mallId: Int? = null,
    var mallName: String? = null,
    var receiptImageUriList: MutableList<Uri>? = null,
    var electReceiptImageUriList: MutableList<Uri>? = null,
    var receiptDisplayDate: String? = null,
    var receiptDate: String? = null,
    var value: Double? = null,
    var receiptNumber: String? = null,
    var storeId: Int? = null,
    var storeName: String? = null,
    var phone: String? = null,
    var isTermsAccepted: Boolean = false,
    var pointRegisteredItemId: Int? = null
) : Parcelable {
    // Reads the fields in the same order and with the same presence flags that writeToParcel uses
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Mall.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // The int is read only when the flag before it was non-zero, so a null mallId uses up
            // just the flag.
            parcel.readInt()
        } else null,
        parcel.readString(),

        if (parcel.readInt() != 0) {
            // Each Uri read can come back null, and filterNotNull drops those, so the restored
            // list can be shorter than the count that was written.
            mutableListOf<Uri?>().apply {
                repeat(parcel.readInt()) {
                    this.add(parcel.readParcelable<Uri>(PointRegistrationRequest::class.java.classLoader))
                }
            }.filterNotNull() as MutableList
        } else null,

        if (parcel.readInt() != 0) {
            mutableListOf<Uri?>().apply {
                repeat(parcel.readInt()) {
                    this.add(parcel.readParcelable<Uri>(PointRegistrationRequest::class.java.classLoader))
                }
            }.filterNotNull() as MutableList
        } else null,

        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readDouble()
        } else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present mall writes flag 1 and then its own fields, which the constructor passes to
        // Mall.CREATOR.
        mall?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        mallId?.let { it1 ->
            parcel.writeInt(1)
            parcel.writeInt(it1)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(mallName)

        // The list is written as flag, count, then each Uri. Two Uris give 1, 2, uri, uri. An
        // empty list gives 1, 0 and comes back as an empty list rather than null.
        if (receiptImageUriList != null) {
            parcel.writeInt(1);
            val receiptUriCount = receiptImageUriList?.size ?: 0;
            parcel.writeInt(receiptUriCount)
            for (i in receiptImageUriList ?: mutableListOf()) {
                parcel.writeParcelable(i, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        if (electReceiptImageUriList != null) {
            parcel.writeInt(1);
            val receiptUriCount = electReceiptImageUriList?.size ?: 0;
            parcel.writeInt(receiptUriCount)
            for (i in electReceiptImageUriList ?: mutableListOf()) {
                parcel.writeParcelable(i, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        // Strings carry no flag, because writeString records null itself and readString returns it
        // as null.
        parcel.writeString(receiptDisplayDate);
        parcel.writeString(receiptDate);

        value?.let {
            parcel.writeInt(1);
            parcel.writeDouble(it);
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(receiptNumber);

        storeId?.let {
            parcel.writeInt(1);
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeString(storeName)
        parcel.writeString(phone)
        // The Boolean is stored as 1 or 0 and restored by comparing it with zero.
        parcel.writeInt(if (isTermsAccepted) 1 else 0)

        pointRegisteredItemId?.let {
            parcel.writeInt(1);
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PointRegistrationRequest> {
        override fun createFromParcel(parcel: Parcel): PointRegistrationRequest {
            return PointRegistrationRequest(parcel)
        }

        override fun newArray(size: Int): Array<PointRegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointRegistrationRequest> = Creator()
    }
}
