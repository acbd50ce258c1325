package com.talrera.compose.im

/**
 * Marks a screen that ignores the first connection event.
 */
interface IgnorFirstConnect
