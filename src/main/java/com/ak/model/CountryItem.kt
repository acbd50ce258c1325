/*
 * Holds one country's code name, phone code, name and flag resource.
 */
package com.ak.model

data class CountryItem(
    val codeName:String? = null,
    val phoneCode:String? = null,
    val countryName:String? = null,
    val flagImage:Int? = null
)
