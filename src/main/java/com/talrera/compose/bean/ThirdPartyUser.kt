package com.talrera.compose.bean

import java.io.Serializable

/**
 * The account a third-party login returned.
 */
class ThirdPartyUser : Serializable {
    var unionId: String = ""
    var accessToken: String = ""
}
