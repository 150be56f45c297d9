/*
 * Holds the form state for the personal-details registration step and decides when that step may
 * advance. The registerRequest object is assigned from outside and edited in place.
 * onPasswordInput and onRePasswordInput keep local password copies and refresh three validation
 * LiveData flags, which checkPasswordValid later reads. checkNextAllowStatus combines the required
 * request fields with that password rule and posts the result to isNextEnableLiveData. The month
 * and age lists build the picker choices, while the selected-text, index and scroll fields keep
 * the screen's choices across view recreation.
 */
package com.belbera.malls.fragment.register

import android.content.Context
import android.icu.util.Calendar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbera.malls.FortuneApplication
import com.belbera.malls.R
import com.belbera.malls.model.LivingArea
import com.belbera.malls.model.RegisterRequest
import com.belbera.malls.tool.AppDataController
import com.belbera.malls.tool.LocalizationController
import com.belbera.malls.tool.ValidationManager
import io.reactivex.Single
import java.text.SimpleDateFormat
import javax.inject.Inject

class RegisterMobileViewModel : ViewModel() {

    @Inject
    lateinit var appDataController: AppDataController

    @Inject
    lateinit var validationManager: ValidationManager

    @Inject
    lateinit var localizationController: LocalizationController

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so onPasswordInput
     * and checkNextAllowStatus need it set first.
     */
    lateinit var registerRequest : RegisterRequest

    /** False until the first fragment instance assigns registerRequest. */
    val hasRegisterRequest: Boolean
        get() = ::registerRequest.isInitialized

    //create for check password validation
    var isPasswordNeed: Boolean = false
    private var password: String? = null
    private var repassword: String? = null

    var scrollViewPositionY: Int = 0

    /**
     * Each text and index pair stays null until the user picks a value.
     */
    var dobSelectedDisplayText: String? = null
    var dobSelectedIndex: Int? = null
    var ageSelectedDisplayText: String? = null
    var ageSelectedIndex: Int? = null
    var livingAreaSelectedDisplayText: String? = null
    var livingAreaSelectedIndex: Int? = null

    init {
        FortuneApplication.component.inject(this)
    }


    val isPasswordLengthValidLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isPasswordUpperCaseValidLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isPasswordDigitValidLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val isNextEnableLiveData: MutableLiveData<Boolean> = MutableLiveData()


    fun getLivingAreaList(): Single<List<LivingArea>> {
        return appDataController.getLivingAreaList()
    }
    /**
     * Returns twelve abbreviated month names in the current app locale, with index 0 being
     * January, formatted from a calendar in the current year.
     */
    fun createMonthListData(): List<String> {
        val listData: MutableList<String> = mutableListOf()

        val calendar = Calendar.getInstance()


        calendar.set(Calendar.DATE, 1) // first day, so that setting a shorter month does not roll over
        val monthFormatDisplay = SimpleDateFormat("MMM", localizationController.currentLocale)
        for (i in 0 until 12) {
            calendar.set(Calendar.MONTH, i)
            listData.add(monthFormatDisplay.format(calendar.time))
        }

        return listData
    }

    /**
     * Returns the five age-range strings in resource order, or an empty list when context is null.
     */
    fun createAgeListData(context: Context?): List<String> {
        val listData: MutableList<String> = mutableListOf()
        context?.let {
            listData.add(it.resources.getString(R.string.registerAgeRange1))
            listData.add(it.resources.getString(R.string.registerAgeRange2))
            listData.add(it.resources.getString(R.string.registerAgeRange3))
            listData.add(it.resources.getString(R.string.registerAgeRange4))
            listData.add(it.resources.getString(R.string.registerAgeRange5))
        }

        return listData
    }

    fun onPasswordInput(password: String) {
        // The request receives the password here, but the repeat entry is kept only locally for
        // the match check.
        registerRequest.password = password
        this.password = password
        validatePassword()
    }

    fun onRePasswordInput(password: String) {
        repassword = password
        validatePassword()
    }

    /**
     * While no password has been entered, the three flags stay null, and checkPasswordValid treats
     * null as not valid.
     */
    private fun validatePassword() {

        if (password != null) {

            isPasswordLengthValidLiveData.value = validationManager.isStartFromEngAndPasswordLengthValid(password!!)

            isPasswordUpperCaseValidLiveData.value = validationManager.isPasswordUpperCaseValid(password!!)

            isPasswordDigitValidLiveData.value = validationManager.isPasswordDigitValid(password!!)
        }

    }


    fun checkNextAllowStatus() {
        // Needs a gender, non-empty English first and last names, a birth month, an age range and
        // a living-area child with an id, plus the password rule.
        isNextEnableLiveData.value = registerRequest.gender != null && registerRequest.nameEn != null && registerRequest.nameEn!!.isNotEmpty() &&
                registerRequest.lastNameEn != null && registerRequest.lastNameEn!!.isNotEmpty() &&
                registerRequest.birthMonth != null && registerRequest.ageRange != null && registerRequest.liveAreaChild?.id != null && checkPasswordValid()
    }

    private fun checkPasswordValid(): Boolean {
        return if (!isPasswordNeed) //no need to check the password
            true
        else {
            // Requires both entries to be equal and each flag to be exactly true. For example,
            // password Abc12345 with repeat Abc1234 fails on the match even if all three flags are
            // true.
            if (password == repassword && isPasswordDigitValidLiveData.value == true && isPasswordUpperCaseValidLiveData.value == true && isPasswordLengthValidLiveData.value == true)
                true
            else
                false
        }

    }


}
