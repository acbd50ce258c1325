/*
 * Opens a web page in a WebViewFragment hosted in content_frame. The address comes from the "url"
 * extra, or from the intent's data when the activity is opened by a link from outside. An optional
 * int "tag" is forwarded to the fragment. Back presses are handed to the fragment, found by its
 * "web" tag, so it can handle its own history.
 */
package com.landalix.app.module.net

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.activity.OnBackPressedCallback

import com.landalix.app.R
import com.landalix.app.base.AppConfig
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcSimpleFrgBinding

/**
 * 网页显示
 */
class WebViewActivity : BaseKtActivity<AcSimpleFrgBinding>() {
    companion object {
        @JvmStatic
        fun toWebView(context: Context, url:String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
        /**
         * Same as the one-argument launcher, but also stores a tag. Without it, initData reads the
         * tag as 0.
         */
        @JvmStatic
        fun toWebView(context: Context, url: String?, tag: Int) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("tag", tag)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        super.initData()
        val viewBinding = viewBinding
        var url = intent.getStringExtra("url")
        val tag = intent.getIntExtra("tag", 0)

        // Incoming link data takes the place of any "url" extra.
        if (intent.data != null) {
            val intentUrl = intent.data.toString()
            if (!TextUtils.isEmpty(intentUrl)) {
                url = intentUrl.substring(intentUrl.indexOf(":"))
                if (!url.startsWith("http")) {
                    url = "https$url"
                }
                // A link from outside opens only the app's own pages, which get the session.
                if (!AppConfig.isOwnPage(url)) {
                    finish()
                    return
                }
            }

        }

        // By this point url must be non-null, so the activity needs either the extra or link data.
        val fragment = WebViewFragment.newInstance(url!!, tag)
        // The fragment is stored under the tag "web" so the back callback below can look it up.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, fragment, "web")
                .commitAllowingStateLoss()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val webFragment = supportFragmentManager
                        .findFragmentByTag("web") as WebViewFragment?

                if (webFragment != null) {
                    webFragment.back()
                } else {
                    finish()
                }
            }
        })

    }


}
