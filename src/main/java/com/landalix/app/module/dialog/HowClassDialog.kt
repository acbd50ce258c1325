/*
 * Shows a sequence of teaching popup items, one per button press, after loading them from the
 * course config request. onViewCreated wires the positive button and starts reqCourseConfig. When
 * the response arrives, the callback stores the entity in data and shows the first item through
 * shiftView. Each later press calls shiftView again, which removes the head of the same
 * LinkedList. The button label doubles as the state. Once the list is empty it reads i_known, and
 * a press then dismisses the dialog instead of advancing.
 */
package com.landalix.app.module.dialog

import android.os.Bundle
import android.view.View
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.TeachPopupEntity
import com.landalix.app.databinding.DialogHowClassBinding
import com.landalix.app.net.DollService
import com.landalix.app.util.ImageUtil
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import java.util.LinkedList

class HowClassDialog : CompatDialogK<DialogHowClassBinding>() {

    /**
     * 展示内容
     *
     */
    var data: TeachPopupEntity? = null

    companion object {
        fun newInstance(): HowClassDialog {
            return HowClassDialog()
        }
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            positive.setOnClickListener {
                // The label is written only by shiftView, so this match means the last item is
                // already on screen.
                if (positive.text == getString(R.string.i_known)) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
                shiftView(data?.teachPopupList)
            }
            reqCourseConfig()
        }
    }

    /**
     * poll removes and returns the head, so the list shrinks with each call. For a list of three
     * items the calls leave 2, 1 and 0 items, giving next, next, i_known. A null list yields a
     * null item, so the title, image and tips are set from null.
     */
    private fun shiftView(teachPopupList: LinkedList<TeachPopupEntity.TeachPopupItemEntity>?) {
        viewBinding?.apply {
            val into = teachPopupList?.poll()
            tvTitle.text = into?.title
            ImageUtil.loadInto(context, into?.img, ivImage)
            tvTips.text = into?.text
            // Checked after poll, so the label reflects whether any item remains after the one now
            // shown.
            if (teachPopupList.isNullOrEmpty()) {
                positive.text = getString(R.string.i_known)
            } else {
                positive.text = getString(R.string.next)
            }
        }
    }

    fun reqCourseConfig() {
        App.retrofit.create(DollService::class.java)
            .reqCourseConfig()
            .enqueue(object : Tcallback<BaseEntity<TeachPopupEntity>>() {
                override fun onCallback(result: BaseEntity<TeachPopupEntity>, code: Int) {
                    // Only a positive code stores the data and shows the first item, and only
                    // while the dialog is attached, as shiftView reads strings.
                    if (code > 0 && isAdded) {
                        this@HowClassDialog.data = result.data
                        shiftView(this@HowClassDialog.data?.teachPopupList)
                    }
                }
            }.showToast(false))
    }

}
