package com.talrera.compose.google

import retrofit2.Retrofit

/**
 * Google Play purchases belong to the foreign build; this build has none to verify.
 */
object GoogleHelper {
    fun bindVerify(uid: String?, retrofit: Retrofit?) {
    }
}
