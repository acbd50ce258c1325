/*
 * Sets up a digits-only EditText from XML attributes. textLength (default 6) becomes a length
 * filter. isPwd picks the number-password input type, so the digits are masked.
 */
package com.landalix.app.view.code

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.landalix.app.R

/**
 * 密码/验证码输入框：textLength 限定位数，isPwd 时输入以圆点显示。
 */
class PwdEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText)
        val length = a.getInt(R.styleable.PwdEditText_textLength, 6)
        val isPwd = a.getBoolean(R.styleable.PwdEditText_isPwd, false)
        // Both values are already copied into locals, so the TypedArray can be recycled before
        // they are applied.
        a.recycle()
        filters = arrayOf(InputFilter.LengthFilter(length))
        inputType = if (isPwd) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        else InputType.TYPE_CLASS_NUMBER
    }
}
