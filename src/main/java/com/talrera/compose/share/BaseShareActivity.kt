/*
 * Base for third-party share and login screens. onCreate shows an empty layout, reads the optional
 * "params" extra, then calls the subclass's initData. finish publishes any collected responses on
 * EventBus before closing.
 */
package com.talrera.compose.share

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.databinding.EmptyViewBinding
import com.talrera.compose.main.ComposeManager

import de.greenrobot.event.EventBus

abstract class BaseShareActivity : FragmentActivity() {
    var shareParams: ShareParams? = null
    var thirdPartyUser: ThirdPartyUser? = null
    var shareRespond: ShareRespond? = null
    var thirdPartyRespond: ThirdPartyRespond? = null
    var emptyViewBinding: EmptyViewBinding? = null

    override fun finish() {
        // The shared bitmap is released on every exit that goes through finish.
        ComposeManager.shareBitmap = null

        // Posted before super.finish so subscribers receive the login or share result. A null
        // field posts nothing.
        thirdPartyRespond?.let {
            EventBus.getDefault().post(it)
        }
        shareRespond?.let {
            EventBus.getDefault().post(it)
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        emptyViewBinding = EmptyViewBinding.inflate(layoutInflater)
        setContentView(emptyViewBinding?.root)
        var obj = intent.getSerializableExtra("params")

        // No extra means login mode with an empty ThirdPartyUser. Otherwise it is share mode, and
        // an extra of another type makes the cast throw.
        if (obj == null) {
            thirdPartyUser = ThirdPartyUser()
        } else {
            shareParams = obj as ShareParams
        }

        // Runs last so subclasses find shareParams or thirdPartyUser already set.
        initData()
    }


    abstract fun initData()
    abstract fun downloadImage()
    abstract fun share()


}
