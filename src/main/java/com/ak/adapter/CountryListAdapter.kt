/*
 * Shows a list of countries in a RecyclerView and narrows it to matches for a search text by
 * country name or phone code. newList fills the backing list under a lock, and the filter reads a
 * copy taken under that lock. publishResults swaps in the filter output as mFilteredList, which
 * getItemCount and onBindViewHolder read. A tapped row's country goes to the listener passed in.
 */
package com.ak.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.ak.countrypicker.databinding.ItemCountryBinding
import com.ak.model.CountryItem

import java.util.Locale

class CountryListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>(), Filterable {

    private var list: MutableList<CountryItem> = mutableListOf()

    /**
     * Starts as the same object as list, so rows added by newList show before any filter runs;
     * publishResults later replaces it.
     */
    var mFilteredList: List<CountryItem> = list

    override fun getFilter(): Filter {
        return object : Filter() {
            public override fun performFiltering(charSequence: CharSequence): FilterResults {
                val searchText = charSequence.toString()
                val filtered: List<CountryItem>
                // Empty search text gives back the backing list itself, not a copy, so every
                // country shows again.
                if (searchText.isEmpty()) {
                    filtered = list
                } else {
                    val filterList: MutableList<CountryItem> = ArrayList()
                    // Loops over a copy made under the lock newList uses, as Filter runs
                    // performFiltering on a worker thread.
                    for (country in synchronized(list) { list.toList() }) {
                        // A country matches when its lowercased name contains the lowercased text,
                        // so "ind" matches "India", or when its phone code starts with the text.
                        if (country.countryName!!.lowercase(Locale.ROOT)
                                .contains(searchText.lowercase())
                            || country.countryName!!.uppercase(Locale.ROOT)
                                .contains(searchText.lowercase())
                            || country.phoneCode?.lowercase(Locale.ROOT)
                                ?.startsWith(searchText.lowercase()) == true
                            || country.phoneCode?.uppercase(Locale.ROOT)
                                ?.startsWith(searchText.lowercase()) == true
                        ) {
                            filterList.add(country)
                        }

                    }
                    filtered = filterList
                }
                val result = FilterResults()
                result.values = filtered
                return result
            }

            public override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Runs on the main thread, so the shown list and the notify change together for
                // getItemCount and onBindViewHolder.
                mFilteredList = filterResults.values as List<CountryItem>
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onSelectItem(item: CountryItem)
    }

    override fun getItemCount(): Int {
        return mFilteredList.size
    }

    /**
     * Clears and refills the same list object, so mFilteredList still shows the new rows while it
     * points to it.
     */
    fun newList(newList: MutableList<CountryItem>) {
        synchronized(list) {
            list.clear()
            list.addAll(newList)
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mFilteredList[position]
        holder.binding.tvCountryName.text = item.countryName
        holder.binding.tvCountryCode.text = item.phoneCode
        /**
         * The flag image is set only when a resource id is present.
         */
        if (item.flagImage != null) {
            holder.binding.ivFlag.setImageResource(item.flagImage)
        }

        /**
         * The tap looks up mFilteredList at this position when it fires, not the item read above.
         */
        holder.binding.root.setOnClickListener {
            listener.onSelectItem(mFilteredList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
