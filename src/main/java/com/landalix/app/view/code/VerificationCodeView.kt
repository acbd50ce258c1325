/*
 * Builds a horizontal row of single-digit EditText boxes; the count, size, text style, masking,
 * backgrounds and divider come from XML attributes. A text watcher on each box moves focus to the
 * next box after a digit is typed, and calls inputComplete once every box holds a character. A key
 * listener on each box handles the delete key: it clears the current box, or the previous one, and
 * moves focus back. Listeners find their neighbours by index in boxes, so boxes must keep the same
 * order as the child views.
 */
package com.landalix.app.view.code

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.landalix.app.R

/**
 * 验证码输入框：一排单字符输入框，输满后回调 inputComplete，删除时回调 deleteContent。
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * deleteContent fires on every delete key press the boxes handle, even when the box it clears
     * was already empty.
     */
    interface InputCompleteListener {
        fun inputComplete()
        fun deleteContent()
    }

    private var listener: InputCompleteListener? = null
    private val boxes = mutableListOf<EditText>()
    private var bgNormal: Drawable? = null
    private var bgFocus: Drawable? = null

    /** The characters entered so far, in box order. */
    val inputContent: String
        get() = boxes.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        val number = a.getInteger(R.styleable.VerificationCodeView_icv_et_number, 6)
        val boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_width, dp(42f))
        val boxHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeView_icv_et_height, dp(42f))
        val textColor = a.getColor(R.styleable.VerificationCodeView_icv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(R.styleable.VerificationCodeView_icv_et_text_size, sp(18f))
        val isPwd = a.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false)
        bgNormal = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_normal)
        bgFocus = a.getDrawable(R.styleable.VerificationCodeView_icv_et_bg_focus)
        a.getDrawable(R.styleable.VerificationCodeView_icv_et_divider_drawable)?.let {
            dividerDrawable = it
            showDividers = SHOW_DIVIDER_MIDDLE
        }
        a.recycle()

        for (i in 0 until number) {
            val box = EditText(context)
            box.layoutParams = LinearLayout.LayoutParams(boxWidth, boxHeight)
            box.gravity = Gravity.CENTER
            box.setPadding(0, 0, 0, 0)
            box.setTextColor(textColor)
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            box.isCursorVisible = false
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.inputType = InputType.TYPE_CLASS_NUMBER
            if (isPwd) box.transformationMethod = PasswordTransformationMethod.getInstance()
            // Each box gets its own drawable from constantState, so focus changes in one box don't
            // alter the others. Without a constant state, the shared drawable is used. The first
            // box starts with the focus background, but focus is not requested here.
            box.background = if (i == 0) bgFocus?.constantState?.newDrawable() ?: bgFocus
            else bgNormal?.constantState?.newDrawable() ?: bgNormal
            box.setOnFocusChangeListener { v, hasFocus ->
                val bg = if (hasFocus) bgFocus else bgNormal
                // If the matching drawable attribute is missing, the box keeps its current
                // background.
                if (bg != null) v.background = bg.constantState?.newDrawable() ?: bg
            }
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing a box also calls afterTextChanged with empty text; returning here
                    // stops a deletion from pushing focus forward.
                    if (s.isNullOrEmpty()) return
                    // Completeness is judged on the joined text of all boxes. With 6 boxes, typing
                    // into index 4 while the rest are full gives length 6 and calls inputComplete
                    // without moving focus.
                    if (inputContent.length == boxes.size) {
                        listener?.inputComplete()
                    } else if (i < boxes.size - 1) {
                        boxes[i + 1].requestFocus()
                    }
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // An empty box deletes the character before it and moves there.
                    if (box.text.isEmpty() && i > 0) {
                        boxes[i - 1].text.clear()
                        boxes[i - 1].requestFocus()
                    } else {
                        box.text.clear()
                    }
                    listener?.deleteContent()
                    // Returning true consumes the key, so the EditText's own delete handling does
                    // not run as well.
                    true
                } else false
            }
            boxes.add(box)
            addView(box)
        }
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setInputCompleteListener(listener: InputCompleteListener) {
        this.listener = listener
    }

    /**
     * The pixel value is truncated to Int, matching getDimensionPixelSize's integer defaults.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
