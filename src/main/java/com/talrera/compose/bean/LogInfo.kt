package com.talrera.compose.bean

/**
 * A line for the app's log file, posted on EventBus.
 */
class LogInfo(val message: String)
