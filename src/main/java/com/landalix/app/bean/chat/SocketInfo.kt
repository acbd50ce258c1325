/*
 * Holds an id and a command string, with optional data left null when omitted.
 */
package com.landalix.app.bean.chat

data class SocketInfo(
    var id: String,
    var cmd: String,
    var data: String? = null
)
