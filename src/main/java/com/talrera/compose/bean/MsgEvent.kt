package com.talrera.compose.bean

/**
 * An EventBus message: what tells the receivers what happened, obj or arg carries the payload.
 */
class MsgEvent private constructor(var what: Int) {
    var obj: Any? = null
    var arg: Int = 0

    companion object {
        @JvmStatic
        fun obtain(what: Int): MsgEvent = MsgEvent(what)

        @JvmStatic
        fun obtain(what: Int, obj: Any?): MsgEvent = MsgEvent(what).also { it.obj = obj }

        @JvmStatic
        fun obtainInt(what: Int, arg: Int): MsgEvent = MsgEvent(what).also { it.arg = arg }
    }
}
