/*
 * Provides the persona editor, which starts in default or custom mode depending on the
 * aiPersonaType of the entity it receives. shiftStatus is the single switch between the two
 * layouts, and it also reads entity to prefill the editor. Choosing default sends its result and
 * closes at once. Saving a custom persona requires Save to be marked selected, a state that
 * follows whether the field has text.
 */
package com.landalix.app.module.home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.landalix.app.base.BaseKtActivity
import com.landalix.app.bean.AiPersonaEntity
import com.landalix.app.bean.MyConstants
import com.landalix.app.databinding.AcSetPersonaBinding
import com.talrera.compose.bean.MsgEvent
import de.greenrobot.event.EventBus

/**
 * Lets the user pick the default persona or write a custom one. The choice goes out as EventBus
 * event EVENT_DETAIL_FLUSH with an AiPersonaEntity of type 0 (empty text) or type 1 (custom text).
 */
class SetPersonaActivity : BaseKtActivity<AcSetPersonaBinding>() {

    override fun initData() {
        // start puts this extra. entity must be set before initView, because shiftStatus and the
        // counter read it.
        entity = intent.getSerializableExtra("entity") as AiPersonaEntity
        initView()
    }

    private fun initView() {
        val binding = viewBinding
        // aiPersonaType 1 opens custom mode, and any other value, or a null entity, opens default
        // mode.
        shiftStatus(
            if (entity?.aiPersonaType == 1) CUSTOMER else DEFAULT
        )
        binding.tvDefault.setOnClickListener {
            shiftStatus(DEFAULT)
            EventBus.getDefault()
                .post(MsgEvent.obtain(MyConstants.EVENT_DETAIL_FLUSH, AiPersonaEntity(0, "")))
            finish()
        }
        binding.tvCustomer.setOnClickListener { shiftStatus(CUSTOMER) }
        binding.tvSave.setOnClickListener {
            if (!binding.tvSave.isSelected) return@setOnClickListener
            val desc = binding.etInput.text.trim().toString()
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DETAIL_FLUSH, AiPersonaEntity(1, desc)))
            finish()
        }
        // Sets the starting counter from the stored persona, for example 120 characters shows
        // "120/2000". It is needed because the watcher below is added after shiftStatus has
        // already filled the field.
        binding.tvTextCount.text = "${entity?.aiPersona?.length ?: 0}/${MaxLength}"
        // The length filter and the counter share MaxLength, so the count can never pass 2000.
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MaxLength))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvTextCount.text = "${s?.length}/${MaxLength}"
                binding.tvSave.isSelected = s != null && s.isNotEmpty()
            }
        })
    }

    /**
     * Each mode marks its own label bold and shows its own check icon. The other icon is made
     * invisible rather than hidden, so the layout does not shift. The editor, counter and Save are
     * shown only in custom mode.
     */
    private fun shiftStatus(type: String) {
        val binding = viewBinding
        if (TextUtils.equals(type, DEFAULT)) {
            binding.tvDefault.setTypeface(null, BOLD)
            binding.tvCustomer.setTypeface(null, NORMAL)
            showView(binding.ivDefault)
            hideView(binding.etInput, binding.tvTextCount, binding.tvSave)
            showInvisible(binding.ivCustomer)
        } else {
            binding.tvDefault.setTypeface(null, NORMAL)
            binding.tvCustomer.setTypeface(null, BOLD)
            showView(binding.ivCustomer, binding.etInput, binding.tvTextCount, binding.tvSave)
            showInvisible(binding.ivDefault)
            binding.tvSave.isSelected = binding.etInput.text.isNotEmpty()
            // Each switch to custom mode refills the field from the entity, but only when it holds
            // a non-empty persona.
            if (!TextUtils.isEmpty(entity?.aiPersona)) {
                binding.etInput.setText(entity?.aiPersona)
            }
        }
    }

    var entity: AiPersonaEntity? = null
    val MaxLength = 2000

    companion object {
        /**
         * These two strings are the only values that shiftStatus compares against. Any type other
         * than DEFAULT takes the custom branch.
         */
        val DEFAULT = "default"
        val CUSTOMER = "customer"

        @JvmStatic
        fun start(context: Context, entity: AiPersonaEntity) {
            val intent = Intent(context, SetPersonaActivity::class.java)
            intent.putExtra("entity", entity)
            context.startActivity(intent)
        }
    }
}
