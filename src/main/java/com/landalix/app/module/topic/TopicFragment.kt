/*
 * Shows the topic list for one device and tag inside a TopicDialog page, and tapping a topic hands
 * its text to the MainFragment two levels up, then closes the dialog. newInstance creates the
 * page, initData reads deviceId from the parent dialog and then fetches the list through
 * DollService. An EventBus event refetches the list. Registering in onCreate and unregistering in
 * onDestroy limit event delivery to the fragment's lifetime. Page index 0 shows clAdd and has its
 * own empty-list text.
 */
package com.landalix.app.module.topic

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.bean.MyConstants
import com.landalix.app.bean.TopicInfo
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.LinearDivider
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.FrTopicBinding
import com.landalix.app.module.home.MainFragment
import com.landalix.app.net.DollService
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.module.base.BaseKtFragment
import de.greenrobot.event.EventBus

class TopicFragment : BaseKtFragment<FrTopicBinding>() {

    companion object {
        /**
         * index and tag are put straight into fields, and the bundle is left empty.
         */
        fun newInstance(index: Int, tag: String): TopicFragment {
            val bundle = Bundle()
            val fragment = TopicFragment()
            fragment.arguments = bundle
            fragment.apply {
                this.index = index
                this.tag = tag
            }
            return fragment
        }
    }

    private var index = 0

    private lateinit var tag: String

    private val adapter by lazy { MyAdapter(context, R.layout.item_topic) }

    private var deviceId = ""

    private fun reqData() {
        App.retrofit.create(DollService::class.java)
                .reqTopicList(deviceId, tag)
                .enqueue(object : Tcallback<BaseEntity<List<TopicInfo>>>() {
                    override fun onCallback(result: BaseEntity<List<TopicInfo>>, code: Int) {
                        // Only a positive code replaces the adapter data, so any other code leaves
                        // the current list on screen.
                        if (code > 0) {
                            adapter.setNewData(result.data)
                        }
                    }
                })
    }

    override fun initData() {
        val viewBinding = getViewBinding() ?: return
        // The parent must be a TopicDialog or the cast throws. deviceId has to be set here before
        // reqData, which sends it with the request.
        deviceId = (parentFragment as TopicDialog).deviceId
        if (index == 0) {
            show(viewBinding.clAdd)
        } else {
            hide(viewBinding.clAdd)
        }
        // Inside run, this is the binding, so the fragment is captured to reach activity, deviceId
        // and tag.
        val fragment = this
        viewBinding.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = adapter
            adapter.setEmptyResource(R.layout.empty_topic)
            val space = resources.getDimensionPixelSize(R.dimen.s12)
            rvList.addItemDecoration(LinearDivider(0, space, space))

            tvAdd.setOnClickListener {
                fragment.activity?.let { it1 ->
                    AddTopicActivity.start(
                        it1, fragment.deviceId
                    )
                }
            }
            tvModify.setOnClickListener {
                fragment.activity?.let { it1 ->
                    MyTopicActivity.start(
                        it1, fragment.deviceId, fragment.tag
                    )
                }
            }
        }
        reqData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msgEvent: MsgEvent) {
        // Only EVENT_FLUSH_TOPIC triggers a reload; all other events are ignored.
        when (msgEvent.what) {
            MyConstants.EVENT_FLUSH_TOPIC -> {
                reqData()
            }
        }
    }

    inner class MyAdapter(context: Context?, layoutRes: Int) :
        RecyclerAdapter<TopicInfo>(context, layoutRes) {
        override fun convertEmpty(helper: BaseViewHolder) {
            super.convertEmpty(helper)
            // Page 0 and the other pages show different empty messages.
            helper.setText(R.id.empty_all, getString(if (index == 0) R.string.hmyzdyht else R.string.mhtnr))
        }

        override fun convert(helper: BaseViewHolder, item: TopicInfo) {
            helper.setText(R.id.st_msg, item.topic)
            helper.setOnItemClickListener {
                // The nullable cast gives null when there is no grandparent fragment, so no chat
                // is sent, yet the dialog below is still dismissed.
                val mainFragment = (parentFragment?.parentFragment as MainFragment?)
                mainFragment?.let { mainF ->
                    mainF.preSendChat(item.topic)
                }
                (parentFragment as TopicDialog).dismissAllowingStateLoss()
            }
        }
    }
}
