package com.talrera.compose.bean

/**
 * A log entry of the payment flow.
 */
class LogMsg
