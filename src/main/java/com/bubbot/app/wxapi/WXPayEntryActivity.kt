package com.bubbot.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talrera.compose.bean.WxPayResp
import com.talrera.compose.main.ComposeManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import de.greenrobot.event.EventBus

/**
 * WeChat answers a pay request by starting this screen (the SDK looks for it under the app's
 * package, in "wxapi"). The answer goes on to WxPay as a WxPayResp, and the screen closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        (ComposeManager.getShareManager().wxApi as? IWXAPI)?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayResp().apply { success = resp.errCode == BaseResp.ErrCode.ERR_OK })
        }
    }
}
