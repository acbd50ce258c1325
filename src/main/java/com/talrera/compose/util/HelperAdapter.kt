package com.talrera.compose.util

/**
 * Handed to the pay callbacks that run before a jump out of the app.
 */
open class HelperAdapter
