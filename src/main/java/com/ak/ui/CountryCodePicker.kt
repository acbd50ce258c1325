/*
 * Shows the flag and calling code of one chosen country, taken from the shared list in Constants.
 * The constructor fills that list if it is still empty, preselects a country and makes a tap open
 * a dialog. In the dialog a search box filters the list, and picking a row goes through select,
 * which updates both views and closes the dialog. The getters read the same selected item, so they
 * return empty strings while nothing is chosen.
 */
package com.ak.ui

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ak.adapter.CountryListAdapter
import com.ak.countrypicker.R
import com.ak.model.CountryItem
import com.ak.utils.Constants

/**
 * Shows the chosen country's flag and calling code; a tap opens a searchable country list.
 */
class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivFlag = ImageView(context)
    private val tvCode = TextView(context)
    /**
     * Null only when no country could be chosen; select keeps it and both views in step.
     */
    private var selected: CountryItem? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ivFlag, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(tvCode, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Constants.list is shared by every picker, so a picker created after the list was filled
        // reuses it.
        if (Constants.list.isEmpty()) {
            Constants.setCountryList()
        }
        // China ("cn") is preferred. Without it the first entry of the sorted list is used, and an
        // empty list gives null, which blanks both views.
        select(Constants.list.firstOrNull { it.codeName == "cn" } ?: Constants.list.firstOrNull())
        setOnClickListener { showPicker() }
    }

    /** The calling code with its "+", e.g. "+86". */
    fun selectedAreaCode(): String = selected?.phoneCode ?: ""

    /** The ISO 3166 code of the chosen country, e.g. "cn". */
    fun selectedCountryCode(): String = selected?.codeName ?: ""

    /** Chooses the country with this ISO code, in either case; an unknown code changes nothing. */
    fun setDefaultCountry(nameCode: String) {
        Constants.list.firstOrNull { it.codeName.equals(nameCode, ignoreCase = true) }?.let { select(it) }
    }

    private fun select(item: CountryItem?) {
        selected = item
        tvCode.text = item?.phoneCode ?: ""
        val flag = item?.flagImage
        // A country with no flag drawable clears the image, so an earlier flag does not stay
        // shown.
        if (flag != null) ivFlag.setImageResource(flag) else ivFlag.setImageDrawable(null)
    }

    private fun showPicker() {
        // A new dialog and adapter are built on each tap, so the list always opens unfiltered.
        val dialog = Dialog(context)
        val adapter = CountryListAdapter(object : CountryListAdapter.OnItemClickListener {
            override fun onSelectItem(item: CountryItem) {
                select(item)
                dialog.dismiss()
            }
        })
        adapter.newList(Constants.list)
        val search = EditText(context).apply {
            setHint(R.string.search_country)
            setSingleLine()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each edit passes the whole current text, and a cleared field passes "".
                    adapter.filter.filter(s?.toString() ?: "")
                }
            })
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val root = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(search, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The list has a fixed height of two thirds of the screen, e.g. 1600 px on a 2400 px
            // screen, instead of growing with its rows.
            addView(list, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.displayMetrics.heightPixels * 2 / 3))
        }
        dialog.setContentView(root)
        dialog.show()
    }
}
