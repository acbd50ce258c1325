/*
 * Shows chat messages as bubbles, picking a left or right layout per message instead of one fixed
 * layout. getDefItemViewType tags a row RIGHT when the message is from the user and LEFT
 * otherwise. onCreateItemViewHolder then inflates the matching layout, and convert only sets the
 * body text.
 */
package com.landalix.app.module.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landalix.app.R
import com.landalix.app.bean.chat.Message
import com.landalix.app.common.BaseViewHolder
import com.landalix.app.common.RecyclerAdapter

class MyChatAdapter(val context: Context?) : RecyclerAdapter<Message>(context) {
    /**
     * These are view type codes returned by getDefItemViewType and matched in
     * onCreateItemViewHolder.
     */
    val LEFT = 101
    val RIGHT = 102

    override fun convertEmpty(holder: BaseViewHolder?) {
        super.convertEmpty(holder)
        holder?.let {
            (it.getView<ImageView>(R.id.empty_photo).layoutParams as ConstraintLayout.LayoutParams).apply {
                // The top margin is s150, or 0 when context is null.
                topMargin = context?.resources?.getDimensionPixelSize(R.dimen.s150) ?: 0
            }

            with(it) {
                setImageResource(R.id.empty_photo, R.drawable.bb_empty_icon)
                setText(R.id.empty_all, context?.getString(R.string.no_data))
            }
        }

    }

    override fun getDefItemViewType(position: Int): Int {
        // Reads data directly, so position must lie within the list.
        return if (data[position].isUser) RIGHT else LEFT
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder? {
        // Any view type other than LEFT gets the right-side layout.
        return if (LEFT == viewType) {
            BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_chat_left_new, parent, false))
        } else {
            BaseViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_chat_right_new, parent, false))
        }
    }

    override fun convert(helper: BaseViewHolder, item: Message) {
        helper.setText(R.id.tv_msg, item.body)
    }
}
