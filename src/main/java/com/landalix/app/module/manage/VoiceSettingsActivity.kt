/*
 * Lets the user preview voice samples and pick a voice for one device, reading the device id and
 * its current VoiceVo from the launch intent. It fetches the voice types for that voice's language
 * into the list, where one ExoPlayer shared by all rows plays the samples. Each item's isSelected
 * and playStatus fields drive how its row is drawn. When playback ends or fails, the player
 * listener resets the row's playStatus. Confirming sends the selected voiceId, writes it into vo,
 * posts vo on EventBus and closes the screen two seconds later.
 */
package com.landalix.app.module.manage

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.VoiceTypeVo
import com.landalix.app.bean.VoiceVo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.AcVoiceSettingsBinding
import com.landalix.app.module.dialog.VoiceStatementDialog
import com.landalix.app.net.DollService
import com.airbnb.lottie.LottieAnimationView
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class VoiceSettingsActivity : BaseKtActivity<AcVoiceSettingsBinding>() {

    private lateinit var deviceId: String
    private lateinit var vo: VoiceVo

    /**
     * Built on first use; initData adds its listener before any row can start a sample.
     */
    private val player by lazy {
        ExoPlayer.Builder(this).build()
    }

    private val adapter by lazy { MyAdapter(this, R.layout.item_voice_type) }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceId: String, voiceVo: VoiceVo) {
            val intent = Intent(context, VoiceSettingsActivity::class.java)
            intent.putExtra("id", deviceId)
            intent.putExtra("data", voiceVo)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // A missing id becomes an empty string, which is still passed to both requests.
        deviceId = intent.getStringExtra("id") ?: ""
        // The cast assumes start built the intent, which always puts a VoiceVo under "data".
        vo = intent.getParcelableExtra<Parcelable>("data")!! as VoiceVo

        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        val padding14 = resources.getDimensionPixelSize(R.dimen.s14)
        viewBinding.rvList.addItemDecoration(
            LinearDivider(padding14, padding14, 0)
        )

        viewBinding.tvOk.setOnClickListener { reqSetVoice() }
        viewBinding.tvTitle.setOnClickListener {
            VoiceStatementDialog.newInstance().showAllowingLoss(supportFragmentManager, null)
        }
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    playEnd()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                val errorMessage = error.message ?: "\u672a\u77e5\u9519\u8bef"
                LogUtil.dx("ExoPlayer \u64ad\u653e\u9519\u8bef: ${error.errorCodeName}, \u8be6\u60c5: $errorMessage")
                showToast(1, getString(R.string.play_error))
                playEnd()
            }

        })
        reqData()
    }

    /**
     * Loads the available voice types and preselects the current voice.
     */
    private fun reqData() {
        val dollService = App.retrofit.create(DollService::class.java)
        dollService.reqVoiceType(deviceId, vo.language).enqueue(object : Tcallback<BaseEntity<MutableList<VoiceTypeVo>>>(this) {
            override fun onCallback(result: BaseEntity<MutableList<VoiceTypeVo>>, code: Int) {
                // A non-positive code stops here, so the list and the OK state stay as they were.
                if (code <= 0) return
                adapter.setNewData(result.data)
                // If the device's current voice is in the list, it is preselected and OK is
                // disabled, because applying it would change nothing; otherwise no row is
                // selected.
                val select = adapter.data.firstOrNull { it.voiceId == vo.voiceId }
                select?.let {
                    viewBinding.tvOk.isEnabled = false
                    adapter.setSelectItem(it)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Applies the selected voice to the device.
     */
    private fun reqSetVoice() {
        val dollService = App.retrofit.create(DollService::class.java)
        // The adapter's handlers always set selectItem before they enable OK, so the cast reads
        // the row the user chose.
        dollService.reqSetVoice(deviceId, (adapter.selectItem as VoiceTypeVo).voiceId)
            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                    if (code <= 0) return
                    showToast(1,getString(R.string.ai_change_success))

                    // Updating vo in place moves the current badge in convert to the new voice on
                    // redraw, and later picks of this voice disable OK.
                    vo.voiceId = (adapter.selectItem as VoiceTypeVo).voiceId
                    vo.voiceName = (adapter.selectItem as VoiceTypeVo).voiceName
                    // Disabled so the request cannot be sent again during the two-second wait
                    // before finish.
                    viewBinding.tvOk.isEnabled = false
                    adapter.notifyDataSetChanged()
                    // Subscribers receive the updated vo through EVENT_DETAIL_FLUSH.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DETAIL_FLUSH,vo))

                    // Close the screen shortly after the change is confirmed
                    viewBinding.tvOk.postDelayed({ finish() }, 2000)
                }
            }.acceptNullData(true))
    }

    /**
     * Resets the item that was playing once playback ends or fails.
     */
    private fun playEnd() {
        // Only a row at 1 is reset, and the play handler keeps at most one row at 1; a paused row
        // (2) is left as it is.
        if (adapter.dataSize > 0) {
            val vo = adapter.data.firstOrNull { it.playStatus == 1 }
            vo?.let {
                it.playStatus = 0
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        // Stopped and released before super so playback does not outlive the screen.
        player.stop()
        player.release()
        super.onDestroy()
    }

    inner class MyAdapter(context: Context, layoutId: Int) : RecyclerAdapter<VoiceTypeVo>(
        context,
        layoutId
    ) {
        override fun convert(helper: BaseViewHolder, item: VoiceTypeVo) {
            helper.setText(R.id.tv_name, item.voiceName)
            helper.setText(R.id.tv_tips, item.description)
            helper.setImageUrl(R.id.civ_img, item.icon)
            helper.setSelected(R.id.base, item.isSelected)
            // Compares with the activity's vo, so the badge follows the voice the device has, not
            // the row being picked.
            helper.setVisible(R.id.st_current, vo.voiceId == item.voiceId)

            helper.setVisible(R.id.ae_bf, item.playStatus > 0)

            val aeBf = helper.getView(R.id.ae_bf) as LottieAnimationView
            helper.setSelected(R.id.iv_bf, item.playStatus == 1)
            // Rows are recycled, so the animation is started or cancelled on every bind to match
            // playStatus.
            if (item.playStatus == 1) aeBf.playAnimation() else aeBf.cancelAnimation()

            // playStatus: 0 idle, 1 playing, 2 paused
            helper.setOnClickListener(R.id.iv_bf) { v: View? ->
                val playStatus = item.playStatus
                // For example, on the selected row a tap at 1 pauses and sets 2, and the next tap
                // resumes and sets 1; a tap on any other row starts its sample from the start.
                if (item.isSelected && playStatus > 0) {
                    if (playStatus == 1) {
                        item.playStatus = 2
                        player.pause()
                    } else {
                        item.playStatus = 1
                        player.play()
                    }
                } else {
                    setSelectItem(item)
                    // OK is enabled only when the picked voice differs from the device's current
                    // one.
                    viewBinding.tvOk.isEnabled = vo.voiceId != item.voiceId
                    // The loop variable shadows the activity's vo only inside the loop; every row
                    // other than the tapped one drops to 0, so one animation runs at a time.
                    for (vo in data) vo.playStatus = if (item == vo) 1 else 0
                    player.setMediaItem(MediaItem.fromUri(item.listenFile))
                    player.prepare()
                    player.playWhenReady = true
                }
                notifyDataSetChanged()
            }

            // A row tap only selects and leaves playStatus unchanged, so a sample started from
            // another row keeps playing.
            helper.setOnItemClickListener {
                if (item.isSelected) return@setOnItemClickListener
                setSelectItem(item)
                viewBinding.tvOk.isEnabled = vo.voiceId != item.voiceId
                notifyDataSetChanged()
            }
        }

    }
}
