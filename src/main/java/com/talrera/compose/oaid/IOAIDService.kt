package com.talrera.compose.oaid

import android.content.Context

/**
 * Reads the device's advertising id (OAID) and reports it to an AppIdsUpdater.
 */
interface IOAIDService {
    /** Downloads the certificate the id SDK needs, then tries again. */
    fun downloadPem(url: String?)

    /** Falls back to the Android id. */
    fun getLowIMEI()

    /** The user refused the fallback id. */
    fun refuseLowIMEI()

    fun registerOAIDInner(cxt: Context?, updater: AppIdsUpdater?)

    fun setShouldWait(boolean: Boolean)
}
