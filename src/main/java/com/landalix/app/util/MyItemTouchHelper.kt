/*
 * An ItemTouchHelper callback for drag-only reordering (up and down, no swipe) of a
 * RecyclerAdapter's data list. onSelectedChanged records the dragged item when a drag starts and
 * clears indexTo. Each onMove swaps adjacent entries and records the displaced item, and clearView
 * restores alpha and passes both items to call. The adapter must be assigned before dragging, and
 * lists with fewer than two items are never changed or reported.
 */
package com.landalix.app.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.landalix.app.common.RecyclerAdapter
import com.alibaba.fastjson.JSON
import com.talrera.compose.util.LogUtil
import java.util.Collections

class MyItemTouchHelper<T>(val call: (T?, T?) -> Unit) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
) {


    var indexFrom: T? = null
    var indexTo: T? = null

    /**
     * Collections.swap writes into adapter.data, so that list must support set.
     */
    var adapter: RecyclerAdapter<T>? = null

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f


        if ((adapter?.data?.size
                ?: 0) > 1
        ) {
            LogUtil.dx("clearView data:${JSON.toJSONString(adapter?.data)} position=${viewHolder.layoutPosition}")

            // Example: dragging A down two places in [A,B,C] calls call(A, C) with the list now
            // [B,C,A]. A drop without any move passes null as the second value.
            call.invoke(indexFrom, indexTo)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if ((adapter?.data?.size
                ?: 0) > 1
        ) {
            val formPo = viewHolder.layoutPosition
            val toPo = target.layoutPosition
            LogUtil.dx("onMove from=$formPo to=$toPo")

            // indexTo is read before the swap, so it holds the item that was pushed aside, and
            // after several steps it holds the last one.
            indexTo = adapter?.data?.get(toPo)

            adapter?.let {
                Collections.swap(it.data, formPo, toPo)
                it.notifyItemMoved(formPo, toPo)
            }
        }

        // Returning true even when no swap happened tells ItemTouchHelper the move was accepted.
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.8f
            indexTo = null
            adapter?.data?.let {

                val index = viewHolder?.layoutPosition ?: 0
                // This return leaves the whole method, not just the let block, so indexFrom is not
                // updated for an out-of-range position.
                if (index >= it.size) {
                    return
                }
                if (it.isNotEmpty()) {
                    indexFrom = adapter?.data?.get(index)
                }
            }
        }
    }

    /**
     * Swipe directions are 0 in the constructor, so this is never needed for behaviour.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }


}
