/*
 * Google login screen built on BaseShareActivity. start opens it with no "params" extra, so the
 * base onCreate creates an empty ThirdPartyUser. initData, downloadImage, share and loginOut all
 * have empty bodies.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

class GoogleLoginActivity : BaseShareActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GoogleLoginActivity::class.java))
        }

        @JvmStatic
        fun loginOut(activity: FragmentActivity) {}
    }


    override fun initData() {

    }

    override fun downloadImage() {

    }

    override fun share() {

    }
}
