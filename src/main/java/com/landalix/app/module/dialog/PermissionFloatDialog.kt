/*
 * Top-animated floating dialog that shows a permission explanation and closes itself when a
 * MsgEvent with EVENT_CLOSE_PERMISSION is posted on the default EventBus. It registers in onCreate
 * and unregisters in onDestroy, so it only receives events between those two calls.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.FrPermissionFloatBinding
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus

class PermissionFloatDialog : CompatDialogK<FrPermissionFloatBinding>() {
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog_TopAnimate)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread for every MsgEvent; any other what code is ignored.
     */
    fun onEventMainThread(event: MsgEvent) {
        if (event.what == MyConstants.EVENT_CLOSE_PERMISSION) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the text passed to newInstance; if content is null, the tips view is left empty.
        viewBinding?.let { binding ->
            binding.stTips.text = content
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String): PermissionFloatDialog {
            val bundle = Bundle()
            val fragment = PermissionFloatDialog()
            fragment.arguments = bundle
            // The text is stored on the field, and the arguments bundle stays empty.
            fragment.content = content
            return fragment
        }
    }
}
