/*
 * Turns an incoming link back into the home screen. The activity takes the value that
 * LUtils.getValueByName returns for "name" from the link and keeps the text before its first
 * slash. When that text is exactly the home activity's class name, it starts that activity with an
 * open flag. It finishes itself on every path, so it never stays on the stack.
 */
package com.talrera.compose.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.landalix.app.module.home.HomeActivity
import com.talrera.compose.util.LUtils

class MiddleAlipayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val str = intent.data.toString()
        if (str.isEmpty()) {
            finish()
            return
        }
        val name = LUtils.getValueByName(str, "name")
        if (name != null && name.isNotEmpty()) {
            var startIndex = 0
            var i = 0
            val length = name.length
            var slashIndex = -1
            // Finds the first '/'. For name "a.b.HomeActivity/pay", slashIndex becomes 16 and the
            // substring is "a.b.HomeActivity". A name with no slash ends the activity.
            while (i < length) {
                if (name[i] == '/') {
                    slashIndex = i
                    break
                }
                i++
            }
            if (slashIndex == -1) {
                finish()
                return
            }
            val substring = name.substring(startIndex, slashIndex)
            // A link brings back only the home screen, the one that reads "open".
            if (substring != HomeActivity::class.java.name) {
                finish()
                return
            }
            val intent = Intent()
            intent.putExtra("open", true)
            intent.setClassName(this, substring)
            // CLEAR_TOP with SINGLE_TOP drops any activities above a running home instance and
            // hands it this intent through onNewIntent instead of creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
            return
        }
        finish()
    }
}
