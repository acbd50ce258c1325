/*
 * Callbacks ExoAudioPlayer uses to report when playback starts and ends.
 */
package com.landalix.app.player

interface PlayerStatusListener {

    fun playStart()

    fun playEnd()

}
