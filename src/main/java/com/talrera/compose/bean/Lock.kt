package com.talrera.compose.bean

/**
 * A flag shared between runs; locking is true while one run holds it.
 */
class Lock {
    @JvmField
    @Volatile
    var locking: Boolean = false
}
