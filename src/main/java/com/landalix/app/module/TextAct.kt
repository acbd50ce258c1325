/*
 * Streams a fixed Markdown text into a single RecyclerView row, adding one chunk every 100 ms so
 * the row grows as if it were being typed. initData fills message with the chunks and gives the
 * adapter one empty string. After one second, loadData starts a chain of ticks that each
 * reschedule themselves; each tick appends message[index] to strBuffer, writes the whole buffer
 * into item 0 and asks the adapter to rebind that row. MyAdapter.convert renders the buffer with
 * Markwon, with tables enabled. After layout it measures the text and scrolls so the bottom of the
 * text stays in view. index, strBuffer and item 0 are changed only by these posted ticks, which
 * run on the main thread.
 */
package com.landalix.app.module

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.landalix.app.R
import com.landalix.app.base.App
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter
import com.landalix.app.databinding.ActTextBinding
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin

/**
 * Screen that hosts the streaming list; it overrides initData from BaseKtActivity to set up the
 * list and start the stream.
 */
class TextAct : BaseKtActivity<ActTextBinding>() {

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, TextAct::class.java))
        }
    }

    /**
     * Created on first access in convert and reused for every render; TablePlugin makes the
     * pipe-table rows in the chunks render as tables.
     */
    val markwon by lazy { Markwon.builder(App.mContext).usePlugin(TablePlugin.create(App.mContext)).build() }
    /**
     * Ordered chunks of the full text; chunks may end in the middle of a word, a bold marker or a
     * table row, so a partial render can show half-built Markdown.
     */
    val message: MutableList<String> = ArrayList()
    /**
     * Count of chunks already appended, from 0 to message.size; it is also the position of the
     * next chunk.
     */
    var index = 0
    /**
     * Holds every chunk appended so far; the whole buffer, not just the newest chunk, goes to the
     * adapter each tick, so each render re-parses all the text so far.
     */
    var strBuffer = StringBuffer()
    private var isUpdating = false

    /**
     * Schedules one tick 100 ms ahead, and that tick reschedules itself while chunks remain, so a
     * single call drives the whole stream. With the 170 chunks from initData, the text is complete
     * about 17 seconds after the first call.
     */
    private fun loadData() {
        // 正在更新时不重复调度
        if (isUpdating) return

        // 延时逐段追加内容
        viewBinding.rvTest.postDelayed({
            // Each tick consumes one chunk. index only advances here, so the stream stops once
            // every entry of message has been appended, or once the screen is destroyed.
            if (isDestroyed) return@postDelayed
            if (index < message.size) {
                isUpdating = true


                // 追加下一段内容
                val nextPart = message[index]
                strBuffer.append(nextPart)
                // Overwrites the only row with the whole buffer. Position 0 exists because
                // initData set a one-element list before the first tick. For example, after two
                // ticks item 0 holds chunks 0 and 1 joined.
                adapter.data[0] = strBuffer.toString()
                // 使用 Payload 局部刷新
                adapter.notifyItemChanged(0, "stream_update")
                // Advanced only after the chunk is stored and shown, so index always equals the
                // number of chunks already in strBuffer.
                index++
                isUpdating = false  // 完成此步骤时重置标志
            }

            // 未追加完则继续调度
            if (index < message.size) {
                // The repeat goes through the view's message queue, not the call stack: this call
                // only posts the next tick and returns, so stack depth does not grow with the
                // number of chunks.
                loadData()
            }
        }, 100)
    }

    /**
     * Created on first use in initData; every row uses the item_english_tutor_chat_left layout.
     */
    private val adapter by lazy {
        MyAdapter(this@TextAct, R.layout.item_english_tutor_chat_left)
    }

    override fun initData() {
        with(viewBinding) {
            // Turns off predictive item animations so that the growing row 0 does not trigger the
            // extra pre-layout pass those animations use.
            rvTest.layoutManager = object : LinearLayoutManager(this@TextAct){
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            rvTest.setNestedScrollingEnabled(true)
            // With no item animator, each notifyItemChanged rebinds row 0 in place, with no change
            // animation running every 100 ms.
            rvTest.itemAnimator = null
            rvTest.adapter = adapter
            // Backing list for the adapter; it holds one entry, the empty string added below,
            // which every tick overwrites.
            val data = mutableListOf<String>()
            // Joined together, the chunks form a Markdown outline with one top heading, a quote,
            // six chapter headings, horizontal rules and six pipe tables.
            message.add("# 🎓")
            message.add(" 太空冒险")
            message.add("英语之旅\n\n>")
            message.add(" 💡 **课程简介**")
            message.add("：通过外星人朋友")
            message.add("和神奇动物开启")
            message.add("英语启蒙，每天")
            message.add("5分钟轻松掌握考试")
            message.add("必备基础词汇，让")
            message.add("零基础小探险")
            message.add("家也能自信开口说")
            message.add("！\n\n---\n\n## 第 1")
            message.add(" 章：宇宙")
            message.add("飞船上的第一次对话")
            message.add("\n**🎯 本")
            message.add("章目标**：学会")
            message.add("基本问候语和自我")
            message.add("介绍\n\n| 课时")
            message.add(" | 主题 |")
            message.add(" ⏰ 学习时")
            message.add("长 (分) |\n|")
            message.add(" :---: | :")
            message.add("--- | :---: |\n")
            message.add("| 1 |")
            message.add(" 认识新朋友 - Meet")
            message.add(" My Alien Pal | 3")
            message.add("-5 |\n| 2")
            message.add(" | 飞船")
            message.add("上的问好 - Hello")
            message.add(" in the UFO | 3")
            message.add("-5 |\n| 3")
            message.add(" | 我的名字")
            message.add("是... - My Name is")
            message.add(" Spark | 3")
            message.add("-5 |\n\n---\n\n## 第")
            message.add(" 2 章：")
            message.add("外星动物园奇")
            message.add("遇记\n**🎯")
            message.add(" 本章目标**：")
            message.add("掌握常见动物词汇")
            message.add("和描述特征\n\n| ")
            message.add("课时 | 主题 |")
            message.add(" ⏰ 学习")
            message.add("时长 (分) |\n")
            message.add("| :---: |")
            message.add(" :--- | :---:")
            message.add(" |\n| 1 | ")
            message.add("会说话的外")
            message.add("星猫 - Talking")
            message.add(" Alien Cat | ")
            message.add("3-5 |\n| ")
            message.add("2 | 三只触")
            message.add("角独角兽 - Three")
            message.add("-horned Unicorn")
            message.add(" | 3-5 |\n")
            message.add("| 3 |")
            message.add(" 动物的颜色飞船")
            message.add(" - Colorful Animal")
            message.add(" Ships | 3")
            message.add("-5 |\n\n---\n\n## 第")
            message.add(" 3 章：")
            message.add("太空厨房大冒险\n**")
            message.add("🎯 本章目标**")
            message.add("：学习食物词汇")
            message.add("和简单请求句")
            message.add("\n\n| 课")
            message.add("时 | 主题 |")
            message.add(" ⏰ 学习时")
            message.add("长 (分) |\n|")
            message.add(" :---: | :")
            message.add("--- | :---: |\n")
            message.add("| 1 |")
            message.add(" 外星冰淇淋 - Y")
            message.add("ummy Alien Ice Cream |")
            message.add(" 3-5 |\n|")
            message.add(" 2 |")
            message.add(" 给机器人喂食 - Feed")
            message.add(" the Robot | 3")
            message.add("-5 |\n| 3")
            message.add(" | 我要")
            message.add("蓝色果冻 - I")
            message.add(" Want Blue Jello")
            message.add(" | 3-")
            message.add("5 |\n\n---\n\n## 第 ")
            message.add("4 章：")
            message.add("星际运动会\n**🎯 ")
            message.add("本章目标**：掌握")
            message.add("动作动词和比较")
            message.add("句式\n\n|")
            message.add(" 课时 | 主")
            message.add("题 | ⏰")
            message.add(" 学习时长 (分")
            message.add(") |\n| :---:")
            message.add(" | :--- | :")
            message.add("---: |\n| 1")
            message.add(" | 火箭")
            message.add("跳跃比赛 - Rocket")
            message.add(" Jump Race | 3")
            message.add("-5 |\n| 2")
            message.add(" | 比外")
            message.add("星人跳得更高")
            message.add(" - Jump Higher than Ali")
            message.add("ens | 3-5")
            message.add(" |\n| 3 | 最")
            message.add("快的太空滑")
            message.add("板 - Fastest Space")
            message.add(" Skateboard | ")
            message.add("3-5 |\n\n---\n\n##")
            message.add(" 第 5 章")
            message.add("：月球露")
            message.add("营夜\n**🎯 ")
            message.add("本章目标**：理解")
            message.add("方位词和简单")
            message.add("指令\n\n| 课")
            message.add("时 | 主题 |")
            message.add(" ⏰ 学习时")
            message.add("长 (分) |\n|")
            message.add(" :---: | :---")
            message.add(" | :---: |\n|")
            message.add(" 1 |")
            message.add(" 搭建月")
            message.add("球帐篷 - Build")
            message.add(" a Moon Tent |")
            message.add(" 3-5 |\n|")
            message.add(" 2 |")
            message.add(" 寻找隐藏的陨")
            message.add("石 - Find Hidden")
            message.add(" Meteorites | 3")
            message.add("-5 |\n| 3")
            message.add(" | 左手")
            message.add("握着星星 - Hold")
            message.add(" Stars in Left Hand")
            message.add(" | 3-5 |\n\n")
            message.add("---\n\n## 第 6")
            message.add(" 章：星际")
            message.add("小考官\n**")
            message.add("🎯 本章")
            message.add("目标**：综合")
            message.add("运用所学内容")
            message.add("进行简单交流\n\n|")
            message.add(" 课时 | 主")
            message.add("题 | ⏰")
            message.add(" 学习时长")
            message.add(" (分) |\n")
            message.add("| :---: |")
            message.add(" :--- | :---:")
            message.add(" |\n| 1 |")
            message.add(" 外星访客问答")
            message.add(" - Answer Alien Questions")
            message.add(" | 3-5 |\n")
            message.add("| 2 |")
            message.add(" 动物特征猜")
            message.add("猜看 - Guess")
            message.add(" Animal Features | 3")
            message.add("-5 |\n| 3")
            message.add(" | 我的太空")
            message.add("日记 - My Space")
            message.add(" Diary | 3-")
            message.add("5 |")
            message.add("\n\n这个")
            message.add("大纲可以")
            message.add("吗？如果")
            message.add("需求修改")
            message.add("，请直接")
            message.add("回复您要")
            message.add("修改需求")
            message.add("。如果没")
            message.add("问题，请")
            message.add("回复“确")
            message.add("认”。")
            // The single placeholder row that loadData fills through adapter.data[0].
            data.add("")
            adapter.setNewData(data)
            // 延时后开始逐段追加
            viewBinding.rvTest.postDelayed({
                loadData()
            },1000)
        }
    }

    /**
     * An inner class so that convert can reach markwon and viewBinding.rvTest. Its render state is
     * kept per adapter, not per row, which matches a list that holds one row.
     */
    inner class MyAdapter(val context: Context, layoutId: Int) : RecyclerAdapter<String>(context, layoutId) {
        /**
         * Set while the Markdown view's minHeight is pinned, and cleared by the delayed
         * measurement in convert; it keeps a second bind from re-pinning before the release runs.
         */
        private var isTableRendering = false  // 标志：是否正在渲染表格
        /**
         * The last string rendered; a rebind with the same text skips rendering and scrolling
         * altogether.
         */
        private var cachedContent = ""  // 缓存上一次的内容

        /**
         * Shows only the Markdown view of the shared chat layout and renders the streamed text
         * when it has changed. After the next layout, it reads the new height and scrolls to the
         * end.
         */
        override fun convert(
            helper: BaseViewHolder?,
            item: String
        ) {
            helper?.apply {
                setVisible(R.id.ll_ponder, false)
                setVisible(R.id.tv_ponder_content, false)
                setVisible(R.id.scroll_ponder_content,false)
                setVisible(R.id.tv_markdown, true)
                setVisible(R.id.iv_course_loading, false)
                setVisible(R.id.cons_course, false)

                val tvMarkDown = getView<TextView>(R.id.tv_markdown)
                val scrollContent = getView<NestedScrollView>(R.id.scroll_ponder_content)
                scrollContent.isNestedScrollingEnabled = true

                // 检查是否包含表格内容
                val hasTable = item.contains("|") && item.contains("---")
                // hasTable is true once the text contains both a pipe and three dashes. Text is
                // only ever appended, so it stays true for every later tick; the first '---' rule
                // plus any later '|' is enough, even before a table is complete.
                val contentChanged = item != cachedContent
                
                if (contentChanged) {
                    cachedContent = item
                    val oldScrollY = scrollContent.scrollY
                    
                    // 如果是表格内容，先固定 TextView 的高度，防止内容重新布局影响滚动
                    if (hasTable && !isTableRendering) {
                        isTableRendering = true
                        // 固定当前高度，避免表格渲染布局抖动
                        tvMarkDown.minHeight = tvMarkDown.height
                    }
                    
                    // setMarkdown parses the text and sets it on the view right away; the view's
                    // new height is only known after layout, which is why the measurement below is
                    // posted.
                    markwon.setMarkdown(tvMarkDown, item)
                    
                    // Table content waits an extra 50 ms before it is measured; plain text is
                    // measured with no added wait.
                    val delay = if (hasTable) 50L else 0L
                    // post defers the height read until after the current message, so the layout
                    // requested by setMarkdown can run first; postDelayed then adds the table
                    // delay.
                    tvMarkDown.post {
                        tvMarkDown.postDelayed({
                            val newContentHeight = tvMarkDown.height
                            val scrollViewHeight = viewBinding.rvTest.height
                            // maxScroll is how far the text overflows the list. For example, 2400
                            // px of text in an 1800 px list gives 600: the scroll view moves to
                            // 600 and row 0 gets offset -600, which puts its bottom at the bottom
                            // of the list. 1200 px of text gives 0, and the row sits at the top.
                            val maxScroll = maxOf(0, newContentHeight - scrollViewHeight)
                            
                            // 释放 TextView 高度限制
                            if (hasTable && isTableRendering) {
                                // Releasing the pin lets the view shrink again if the rendered
                                // table turned out shorter, and clearing the flag lets a later
                                // table render pin the height again.
                                tvMarkDown.minHeight = 0
                                isTableRendering = false
                            }
                            
                            // 只在内容真的超出视口时才滚动
                            if (maxScroll > 0) {
                                // 滚动到底部
                                scrollContent.scrollTo(0, maxScroll)
                            }
                            // 同时滚动列表
                            (viewBinding.rvTest.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -maxScroll)
                        }, delay)
                    }
                }
            }
        }
    }
}
