/*
 * Shows contact details fetched for a device and lets the user call the phone number or copy the
 * text line. onViewCreated fills deviceId when it is empty, sets the title and calls reqData.
 * reqData sends deviceId and the current group label. On a positive code, while the dialog is
 * attached, it passes the result to updateUI. updateUI fills both lines and wires their clicks. A
 * phone click runs a CALL_PHONE permission check before callPhone, and a text click copies the
 * same value the line displays.
 */
package com.landalix.app.module.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.AppConfig
import com.landalix.app.bean.Account
import com.landalix.app.bean.CustServiceInfo
import com.landalix.app.databinding.DialogKefuBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.APPUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback

@SuppressLint("SetTextI18n")
class KefuDialog : CompatDialogK<DialogKefuBinding>() {
    /**
     * Set by newInstance; an empty value is replaced in onViewCreated with Account.curdeviceId()
     * before reqData uses it.
     */
    var deviceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {

            if (TextUtils.isEmpty(deviceId)) deviceId = Account.curdeviceId()
            title.text = getString(R.string.sorry_for_the_inconvenience)

            reqData()
        }

    }

    //调用电话拨号功能
    fun callPhone(phone: String) {
        // The CALL action places the call directly, which is why updateUI checks or requests
        // CALL_PHONE before calling this. Spaces are stripped, so "12 34 56" becomes "tel:123456".
        // With no context, nothing is started.
        val intent = Intent("android.intent.action.CALL")
        val data = Uri.parse("tel:${phone.replace(" ", "")}")
        intent.data = data
        context?.startActivity(intent)
    }

    /**
     * 获取客服信息
     */
    fun reqData() {
        App.retrofit.create(DollService::class.java)
            .reqCustServiceInfo(deviceId, Account.curGroupLabel())
            .enqueue(object : Tcallback<BaseEntity<CustServiceInfo>>() {
                override fun onCallback(result: BaseEntity<CustServiceInfo>, code: Int) {
                    // isAdded keeps updateUI, which reads string resources and requireContext,
                    // from running after the dialog is gone.
                    if (code > 0 && isAdded) {
                        updateUI(result.data)
                    }
                }
            })
    }

    /**
     * 更新UI
     * @param data 客服信息
     */
    fun updateUI(data: CustServiceInfo) {
        viewBinding?.apply {
            // With IsForeign set, the phone line is hidden, so its number and click path are not
            // offered.
            if (AppConfig.IsForeign) {
                hideView(messageCall)
            } else {
                showView(messageCall)
                messageCall.text = getString(R.string.online_support, data.onlinePhone)
            }
            // TextUtils.isEmpty treats null as empty, so a missing wxPublicId falls back to the
            // email. The copy handler below applies the same rule, so the copied text matches what
            // is shown.
            messageInfo.text =
                if (TextUtils.isEmpty(data.wxPublicId)) getString(
                    R.string.online_support2,
                    data.email
                ) else getString(R.string.online_support_wx, data.wxPublicId)
            messageCall.setOnClickListener {

                // If the permission is already granted, the else branch calls right away.
                // Otherwise the request result decides.
                if (!XXPermissions.isGrantedPermissions(
                        requireContext(),
                        Permission.CALL_PHONE
                    )
                ) {

                    XXPermissions.with(requireContext())
                        .permission(Permission.CALL_PHONE)
                        .request(object : OnPermissionCallback {
                            // On denial, a MessageDialog is shown whose button opens the
                            // permission settings page for CALL_PHONE. No call is placed on this
                            // path.
                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                super.onDenied(permissions, doNotAskAgain)
                                MessageDialog.newInstance(R.layout.dialog_custom)
                                    .setTitle(getString(R.string.permission_sm))
                                    .setMsg(getString(R.string.permission_tips_5))
                                    .setButton(
                                        getString(R.string.cancel),
                                        getString(R.string.qkq)
                                    ).setOnClickListener {
                                        XXPermissions.startPermissionActivity(
                                            requireContext(),
                                            Permission.CALL_PHONE
                                        )
                                    }.showAllowingLoss(childFragmentManager, null)
                            }

                            override fun onGranted(
                                permissions: MutableList<String>,
                                allGranted: Boolean
                            ) {
                                // Only CALL_PHONE is requested, so allGranted is true exactly when
                                // that permission was granted.
                                if (allGranted) {
                                    callPhone(data.onlinePhone)
                                }
                            }
                        })

                } else {
                    callPhone(data.onlinePhone)
                }
            }

            messageInfo.setOnClickListener {
                APPUtils.copyText(
                    context,
                    if (TextUtils.isEmpty(data.wxPublicId)) data.email else data.wxPublicId
                )
            }
        }
    }

    companion object {
        fun newInstance(deviceId: String): KefuDialog {
            val fragment = KefuDialog()
            fragment.deviceId = deviceId
            return fragment
        }
    }
}
