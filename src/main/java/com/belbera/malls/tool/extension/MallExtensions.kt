/*
 * Gives several models a localizationName property and gives WayFindingInfoHolder a location-match
 * test. Each getter packs the model's nameEn, nameTc and nameSc into a LocalizationHolder. The
 * app-wide FortuneApplication.localizationController then returns the value it selects, which may
 * be null. The match test compares two holders by their mall, phase and level ids.
 */
package com.belbera.malls.tool.extension

import com.belbera.malls.FortuneApplication
import com.belbera.malls.model.LiveArea
import com.belbera.malls.model.Mall
import com.belbera.malls.model.MallLevel
import com.belbera.malls.model.MallPhase
import com.belbera.malls.model.PhoneCode
import com.belbera.malls.model.Store
import com.belbera.malls.model.StoreDetail
import com.belbera.malls.model.StoreType
import com.belbera.malls.model.WayFindingInfoHolder
import com.belbera.malls.tool.LocalizationController

/**
 * These are computed getters with no backing field, so every read asks the controller again
 * instead of reusing an earlier result.
 */
val PhoneCode.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val LiveArea.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val LiveArea.LiveAreaChild.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val Mall.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val Store.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val StoreDetail.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val StoreType.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val MallPhase.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

val MallLevel.localizationName: String?
    get() = FortuneApplication.localizationController.getValue(localizationHolder = LocalizationController.LocalizationHolder(this.nameEn, this.nameTc, this.nameSc))

/**
 * Despite its name, this is a Boolean sameness check, not an ordering. It has no operator
 * modifier, so < and > never call it.
 */
fun WayFindingInfoHolder.compareTo(holder: WayFindingInfoHolder): Boolean {
    // mallPhase may be null: two holders that both lack a phase can match, while a null phase
    // against one with id 3 cannot.
    if(this.mall.id == holder.mall.id && this.mallPhase?.id == holder.mallPhase?.id && this.mallLevel.id == holder.mallLevel.id) {
        return true
    }
    return false
}
