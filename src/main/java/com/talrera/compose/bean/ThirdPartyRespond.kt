package com.talrera.compose.bean

/**
 * Result of a third-party login; code 1 means the user was signed in.
 */
class ThirdPartyRespond {
    var code: Int = 0
    var user: ThirdPartyUser = ThirdPartyUser()
}
