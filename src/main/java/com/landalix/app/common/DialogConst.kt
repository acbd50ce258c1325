/*
 * Holds the fully qualified class name of one dialog as a constant string, which the compiler does
 * not check against that class.
 */
package com.landalix.app.common

object DialogConst {
    const val VerifiedRrNotTipsDialog = "com.landalix.app.module.dialog.VerifiedRrNotTipsDialog"
}
