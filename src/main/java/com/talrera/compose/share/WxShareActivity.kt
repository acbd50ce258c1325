/*
 * WeChat share screen on BaseShareActivity, plus static WeChat helpers. createWxApi and
 * checkWxConfig both read the "wx" entry of the share manager's shareMap and build an IWXAPI from
 * its appId. checkWxConfig shows a toast and returns false when WeChat is missing or too old. The
 * start overloads pick share or login mode through the "params" extra.
 */
package com.talrera.compose.share

import android.content.Context
import android.content.Intent

import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.ToastUtil
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxShareActivity : BaseShareActivity() {


    companion object {

        const val ACTION_WECHAT_AUTH_SUCCESS = "com.talrera.action_wechat_auth_success"

        /**
         * Returns Any? rather than IWXAPI. With no share manager, map or "wx" entry, a null appId
         * is passed to the factory.
         */
        fun createWxApi(context: Context): Any? {
            val shareMap = ComposeManager.getShareManager()?.shareMap
            val config: ShareConfig? = if (shareMap != null) shareMap["wx"] else null
            return WXAPIFactory.createWXAPI(context, config?.appId)
        }

        /**
         * 验证本地是否已安装微信
         */
        fun checkWxConfig(): Boolean {
            val shareMap = ComposeManager.getShareManager()?.shareMap
            val config: ShareConfig? = if (shareMap != null) shareMap["wx"] else null
            // Builds a fresh instance from the application-wide ComposeManager.mContext on every
            // call instead of reusing one.
            val wxApi: IWXAPI = WXAPIFactory.createWXAPI(ComposeManager.mContext, config?.appId)

            return if (!wxApi.isWXAppInstalled) {
                ToastUtil.show("请先安装微信,若已安装,请升级微信版本到最新版本!")
                false
            } else if (wxApi.wxAppSupportAPI < 0x22000001) {
                ToastUtil.show("您的微信版本较低，请安装最新版本!")
                false
            } else {
                true
            }
        }

        @JvmStatic
        fun start(context: Context, shareParams: ShareParams) {
            context.startActivity(Intent(context, WxShareActivity::class.java).apply {
                putExtra("params", shareParams)
            })
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WxShareActivity::class.java))
        }
    }

    override fun share() {

    }


    override fun initData() {

    }

    override fun downloadImage() {

    }


}
