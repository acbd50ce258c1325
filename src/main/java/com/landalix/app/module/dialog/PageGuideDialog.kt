/*
 * Walks the user through a guide of six images, one step at a time. The current step is saved in
 * MMKV under GUIDE_STEP so that reopening the guide resumes where it stopped. onViewCreated loads
 * the step, defaulting to 1, and shows it through nextStep. A tap on base advances one step. The
 * vAdd tap, visible only on step 1, opens DeviceSearchActivity and advances after 500 ms through
 * handler. onDestroy clears that handler. nextStep saves the step before checking it, so a
 * finished guide stores 7 and dismisses itself at once when opened again.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.DialogPageGuideBinding
import com.landalix.app.module.link.DeviceSearchActivity
import com.landalix.app.util.APPUtils
import com.landalix.app.util.languageUtils.MultiLanguageUtil
import com.tencent.mmkv.MMKV

class PageGuideDialog : CompatDialogK<DialogPageGuideBinding>() {

  /**
   * Step n shows list[n - 1], so steps run from 1 to list.size (6).
   */
  private val list = mutableListOf(
    R.drawable.bb_zhiyin1,
    R.drawable.bb_zhiyin4,
    R.drawable.bb_zhiyin5,
    R.drawable.bb_zhiyin3,
    R.drawable.bb_zhiyin6,
    R.drawable.bb_zhiyin2
  )

  /**
   * Supplied by newInstance and used as the bottom offset for step 2, and with s60 added for steps
   * 3 and 4.
   */
  private var bottomMargin = 0

  private var step = 1

  companion object {
    fun newInstance(bottomMargin: Int): PageGuideDialog {
      val bundle = Bundle()
      val fragment = PageGuideDialog()
      fragment.arguments = bundle
      fragment.bottomMargin = bottomMargin
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewBinding?.apply {

      step = MMKV.defaultMMKV().decodeInt(MyConstants.GUIDE_STEP, 1)
      nextStep()
      vAdd.setOnClickListener {
        activity?.let {
          DeviceSearchActivity.start(it)
          handler.postDelayed({
            step++
            nextStep()
          }, 500)
        }
      }

      base.setOnClickListener {
        step++
        nextStep()
      }
    }
  }

  private fun nextStep() {
    viewBinding?.apply {
      MMKV.defaultMMKV().encode(MyConstants.GUIDE_STEP, step)
      // After step 6 the step becomes 7, which exceeds 6. The saved 7 closes the dialog here, and
      // again on any later open.
      if (step > list.size) {
        dismissAllowingStateLoss()
        return
      }
      // vAdd is never shown again here, so from step 2 on only base advances the guide.
      if (step != 1) {
        hideView(vAdd)
      }
      ivGuide.setImageResource(list[step - 1])
      val params = ivGuide.layoutParams as ConstraintLayout.LayoutParams
      // Steps 1, 5 and 6 anchor the image to the top below the status bar. Steps 2, 3 and 4 anchor
      // it to the bottom.
      when (step) {
        1, 5, 6 -> {
          params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
          params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          params.topMargin = APPUtils.getFitStatusBarSize(activity)
          params.bottomMargin = 0
        }
        else -> {
          params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
          params.topToTop = ConstraintLayout.LayoutParams.UNSET
          params.topMargin = 0
          params.bottomMargin = if (step == 2){
            bottomMargin
          }else{
            bottomMargin + resources.getDimensionPixelSize(R.dimen.s60)
          }
        }
      }
      ivGuide.layoutParams = params

      // The English layout uses the larger s17 shift, and other languages use s10. Only step 4
      // uses it, moving the image left, while step 3 moves left by s2.
      val space = if (MultiLanguageUtil.getInstance().getLanguageType() == "en")  resources.getDimension(R.dimen.s17) else   resources.getDimension(R.dimen.s10)
      ivGuide.translationX = when(step){
        4 -> -space
        3 -> -resources.getDimension(R.dimen.s2)
        else -> 0f
      }
    }
  }

  /**
   * Property initializers run in the constructor, so handler exists before onViewCreated posts to
   * it.
   */
  private val handler = Handler(Looper.getMainLooper())

  override fun onDestroy() {
    // Drops a pending vAdd advance so nextStep does not run after the dialog is destroyed.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }
}
