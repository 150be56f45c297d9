/*
 * Describes a merchant shop by id, name, code and mall name, mapped from snake_case JSON keys and
 * passed between Android components as a Parcelable. The reader in CREATOR must mirror the order
 * used by writeToParcel: the flagged id, then shopName, shopCode and mallName.
 */
package com.belbera.malls.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class MerchantShop(

    val id: Int? = null,

    @JsonProperty("shop_name")
    val shopName: String? = null,

    @JsonProperty("shop_code")
    val shopCode: String? = null,

    @JsonProperty("mall_name")
    val mallName: String? = null

): Parcelable {


    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<MerchantShop> {
            override fun createFromParcel(source: Parcel): MerchantShop {
                // Named arguments bind each read to its field, but the reads still run top to
                // bottom, so they must follow the order used by writeToParcel.
                return MerchantShop(
                    id = if (source.readInt() != 0) source.readInt() else null,
                    shopName = source.readString(),
                    shopCode = source.readString(),
                    mallName = source.readString()
                )
            }

            override fun newArray(size: Int): Array<MerchantShop?>? {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the value, or a single 0 when absent
        if (id != null) {
            dest.writeInt(1)
            // The smart cast works because id is a val, so writeInt receives a non-null Int.
            dest.writeInt(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(shopName)
        dest.writeString(shopCode)
        dest.writeString(mallName)
    }
}
