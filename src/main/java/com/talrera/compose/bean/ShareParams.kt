package com.talrera.compose.bean

import java.io.Serializable

/**
 * What a share activity shares; passed as the "params" extra.
 */
class ShareParams : Serializable
