package com.talrera.compose.huawei

import android.content.Context
import retrofit2.Retrofit

/**
 * Huawei in-app purchases: the Huawei channel is a placeholder in this build, so there is no
 * Huawei order to verify or to check.
 */
object HwHelper {
    fun bindVerify(uid: String?, retrofit: Retrofit?) {
    }

    fun checkOrder(context: Context, isStart: Boolean) {
    }
}
