package com.talrera.compose.bean

/**
 * Posted when a share activity closes.
 */
class ShareRespond
