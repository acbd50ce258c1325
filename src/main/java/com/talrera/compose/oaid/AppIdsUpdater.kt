package com.talrera.compose.oaid

/**
 * Receives the outcome of reading the device id.
 */
interface AppIdsUpdater {
    fun onIdsValid(ids: String?)

    fun onIdsInValid()

    fun onIdsRefuse()

    fun onIdCertExpired()

    fun onIdsHw()
}
