/*
 * Starts wake-word learning on a device. Tapping OK sends a "new" request, and a successful reply
 * opens a learning dialog. Dismissing that dialog sends a "quit" request and clears the stored
 * dialog, so a later tap can open a new one.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.databinding.AcWakeUpBinding
import com.landalix.app.module.dialog.WakeUpStudyDialog
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class WakeUpSettings : BaseKtActivity<AcWakeUpBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String) {
            val intent = Intent(context, WakeUpSettings::class.java)
            intent.putExtra("id", deviceId)
            context.startActivity(intent)
        }
    }

    private lateinit var deviceId: String
    private var wakeUpStudyDialog: WakeUpStudyDialog? = null

    override fun initData() {
        super.initData()
        // This assumes start launched the screen, because start always puts the id under "id".
        deviceId = intent.getStringExtra("id")!!

        viewBinding.tvOk.setOnClickListener { reqLearnWord() }
    }


    /**
     * Starts ("new") or ends ("quit") wake word learning on the device.
     */
    private fun reqLearnWord(isQuit: Boolean = false) {
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqLearnWord(deviceId, if (isQuit) "quit" else "new")
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>(this@WakeUpSettings) {
                override fun onCallback(result: BaseEntity<JSONObject>, code: Int) {
                    // A failed request opens no dialog, so the user can tap OK again.
                    if (code <= 0) return
                    // The null check stops repeated taps from stacking dialogs, and a "quit" reply
                    // never opens one.
                    if(!isQuit && (wakeUpStudyDialog == null)){
                        wakeUpStudyDialog = WakeUpStudyDialog.newInstance().apply {
                            setOnDismissListening {
                                // Each dismissal sends "quit" to end learning on the device, and
                                // clearing the reference lets OK start learning again.
                                reqLearnWord(true)
                                wakeUpStudyDialog = null
                            }
                        }
                        wakeUpStudyDialog!!.showAllowingLoss(supportFragmentManager, null)
                    }
                }
            }.acceptNullData(true))
    }

}
