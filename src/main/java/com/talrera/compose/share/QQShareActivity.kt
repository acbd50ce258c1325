/*
 * QQ screen on BaseShareActivity with two launchers. Passing ShareParams stores them in the
 * "params" extra for share mode. The no-argument start leaves the extra out, so the base class
 * takes the login path. The three overrides are empty.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent

import com.talrera.compose.bean.ShareParams

class QQShareActivity : BaseShareActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            context.startActivity(Intent(context, QQShareActivity::class.java).apply {
                putExtra("params", shareParams)
            })
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, QQShareActivity::class.java))
        }
    }

    override fun initData() {

    }

    override fun downloadImage() {

    }

    override fun share() {

    }

}
