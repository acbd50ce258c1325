/*
 * Keeps the volume buttons' enabled state matched to the seekbar and sends the new volume when a
 * drag ends. At 0 only ivPlus is disabled, at 100 only ivAdd, and between them both are enabled.
 * SeekBar also reports programmatic progress changes, so button taps and reqVolume's rollback
 * update the buttons too.
 */
package com.landalix.app.module.manage

import android.widget.SeekBar
import com.landalix.app.databinding.AcAdjustBinding

class VolumeSeekBarListener(private val binding: AcAdjustBinding, private val activity: DeviceDetailActivity) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (progress) {
            0 -> {
                binding.ivPlus.isEnabled = false
                binding.ivAdd.isEnabled = true
            }
            100 -> {
                binding.ivAdd.isEnabled = false
                binding.ivPlus.isEnabled = true
            }
            else -> {
                binding.ivAdd.isEnabled = true
                binding.ivPlus.isEnabled = true
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 调用服务接口更改音量
        activity.reqVolume()
    }
}
