package com.ak.utils

import com.ak.countrypicker.R
import com.ak.model.CountryItem
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The countries the picker offers, by lower-case ISO 3166 code ("cn"), with their calling code ("+86").
 */
object Constants {

    var list: MutableList<CountryItem> = mutableListOf()

    /**
     * Fills list with every region libphonenumber knows, sorted by its name in the current
     * language.
     */
    fun setCountryList() {
        val util = PhoneNumberUtil.getInstance()
        list = util.supportedRegions.map { region ->
            val locale = Locale("", region)
            CountryItem(
                codeName = region.lowercase(Locale.ROOT),
                phoneCode = "+" + util.getCountryCodeForRegion(region),
                countryName = locale.displayCountry,
                flagImage = flagOf(locale.getDisplayCountry(Locale.ENGLISH))
            )
        }.sortedBy { it.countryName }.toMutableList()
    }

    /**
     * The flag drawable named after the English country name ("flag_united_kingdom"), if there is one.
     */
    private fun flagOf(englishName: String): Int? {
        val name = "flag_" + englishName.lowercase(Locale.ROOT).replace(Regex("[^a-z]+"), "_").trim('_')
        return try {
            R.drawable::class.java.getField(name).getInt(null)
        } catch (e: Exception) {
            null
        }
    }
}
