package com.talrera.compose.bean

/**
 * State of the signed-in session's signal; a code of 0 means the credential has expired.
 */
class IMSignalInfo(var code: Int = 0)
