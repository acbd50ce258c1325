/*
 * A bottom dialog with two account actions: signing out and deregistering. Signing out sends a
 * logout request without waiting for its answer, then clears the local account through
 * APPUtils.exitAccount and App.cleanAndKick. Deregistering first shows a MessageDialog, sends the
 * request from that dialog's cancel listener, and clears local state only once the server answers
 * with a positive code. Both actions read the session id from Account.curSid() when the click
 * happens.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.Account
import com.landalix.app.databinding.DialogAccountBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import org.json.JSONObject

class AccountDialog : CompatDialogK<DialogAccountBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            tvExit.setOnClickListener {
                val sid = Account.curSid()
                // The logout call is only enqueued, so the local sign-out on the next two lines
                // runs at once and does not depend on whether the request succeeds.
                reqLogout(sid)
                APPUtils.exitAccount()
                App.cleanAndKick(activity)
            }
            tvZx.setOnClickListener {
                MessageDialog.newInstance()
                    .setTitle(getString(R.string.zx_account))
                    .setButton(
                        getString(R.string.sure_zx), getString(R.string.no_zx)
                    )
                    .setOnCancelListener {
                        // The sid is read when the confirmation dialog is cancelled, not when it
                        // was opened.
                        val sid = Account.curSid()
                        reqDeregister(sid)
                    }
                    .showAllowingLoss(childFragmentManager, null)
            }
        }
    }

    private fun reqLogout(sid: String) {
        App.retrofit.create(DollService::class.java)
            .logOut(sid)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                // The empty body means the logout response, whatever its content, has no effect.
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                }
            }.showToast(false).acceptNullData(true))
    }

    private fun reqDeregister(sid: String) {
        App.retrofit.create(DollService::class.java)
            .deregister(sid)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    // A code of zero or below leaves the local account untouched and the user
                    // stays signed in.
                    if (code > 0) {
                        APPUtils.exitAccount()
                        App.cleanAndKick(activity)
                    }
                }
            }.showToast(false).acceptNullData(true))
    }

    companion object {
        fun newInstance(): AccountDialog {
            return AccountDialog()
        }
    }
}
