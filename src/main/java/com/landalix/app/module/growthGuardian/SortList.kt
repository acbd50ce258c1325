/*
 * Plain mutable data holder pairing an index and a name with a selected flag.
 */
package com.landalix.app.module.growthGuardian

data   class SortList (
        var index: Int,
        var name: String,
        var select: Boolean
)
