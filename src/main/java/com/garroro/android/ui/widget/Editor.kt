/*
 * A labelled text field inflated from widget_editor. The constructor reads the Editor styleable
 * attributes into the properties, then sets up the field, a clear label and a counter label. Each
 * property setter pushes its value straight into the bound views. On every edit, updateCounter
 * keeps the counter text and the clear label in step with the field's content. Callers observe
 * edits through one replaceable TextWatcher set by setTextChangedListener, or add any number of
 * afterTextChanged callbacks with addTextChangeCallback.
 */
package com.garroro.android.ui.widget

import android.content.Context
import com.garroro.android.htmlToPlainText
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import com.garroro.android.withAlpha
import app.databinding.TextPairBinding2

internal class Editor : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val ta = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.Editor, 0, 0
        )
        var disabled = false
        try {
            title = ta.getString(R.styleable.Editor_title) ?: ""
            maxCounter = ta.getInteger(
                R.styleable.Editor_maxCounter,
                DEFAULT_VALUE
            )
            textColor = ta.getColor(
                R.styleable.Editor_textColor,
                ContextCompat.getColor(context, R.color.white)
            )
            // Read after textColor because the default hint colour is textColor at half alpha.
            hintColor = ta.getColor(
                R.styleable.Editor_hintColor, withAlpha(
                    textColor,
                    .5f
                )
            )
            backColor = ta.getColor(R.styleable.Editor_backColor, 0)
            // Defaults to true when the attribute is absent; the value is applied as-is to
            // textField.isFocusable below.
            disabled = ta.getBoolean(R.styleable.Editor_disabled, true)
            hint = ta.getString(R.styleable.Editor_hint)
            clearable = ta.getBoolean(R.styleable.Editor_clearable, true)
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if a read throws.
            ta.recycle()
        }
        binding.run {
            if (!hint.isNullOrEmpty()) textField.hint = hint
            if (!clearable) subtitleLabel.visibility = GONE
            else subtitleLabel.apply {
                visibility = VISIBLE
                // The label reads R.string.clear when there is no hint and R.string.button_default
                // otherwise; a click empties the field in both cases.
                if (this@Editor.hint.isNullOrEmpty()) setText(R.string.clear) else setText(R.string.button_default)
                setOnClickListener {
                    textField.text = null
                }
            }

            // Only a limit above 100 gives multi-line input; the default 0 or exactly 100 stays
            // single-line.
            if (maxCounter > 100) textField.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE else textField.inputType =
                InputType.TYPE_CLASS_TEXT
            textField.isFocusable = disabled
            textField.setTextColor(textColor)
            textField.setHintTextColor(hintColor)
            // Same tint rule as the backColor setter: 0 means no tint, and the title label falls
            // back to admin_section_color.
            if (backColor != 0) {
                textField.backgroundTintList = ColorStateList.valueOf(backColor)
                textField.refreshDrawableState()
                titleLabel.setTextColor(backColor)
            } else {
                textField.backgroundTintList = null
                titleLabel.setTextColor(ContextCompat.getColor(context, R.color.admin_section_color))
            }
            // One internal watcher is registered once and forwards to whichever textWatcher is set
            // at the time, so replacing it needs no new registration.
            textField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    textWatcher?.beforeTextChanged(p0, p1, p2, p3)
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // The counter is refreshed before the outside watcher runs.
                    updateCounter()
                    textWatcher?.onTextChanged(p0, p1, p2, p3)
                }

                override fun afterTextChanged(p0: Editable?) {
                    textWatcher?.afterTextChanged(p0)
                }
            })
            actionText.text = title
            actionText.visibility = if (title.isEmpty()) GONE else VISIBLE
            // Brings the counter and clear label in line with the starting state before any edit.
            updateCounter()
        }

    }

    private var textWatcher: TextWatcher? = null
    private var clearable = false
    /**
     * Property initializers run before the secondary constructor's body, so the layout is bound
     * before the constructor assigns title, maxCounter and the colours through setters that touch
     * binding.
     */
    private val binding: TextPairBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_editor, this, true)
    var hint: String? = null
        set(value) {
            field = value
            binding.textField.hint = value
        }
    var textColor: Int = 0
        set(value) {
            field = value
            binding.textField.setTextColor(value)
        }
    var hintColor: Int = 0
        set(value) {
            field = value
            binding.textField.setHintTextColor(value)

        }
    var backColor: Int = 0
        set(value) {
            field = value
            binding.textField.run {
                if (value != 0) {
                    this.backgroundTintList = ColorStateList.valueOf(value)
                    refreshDrawableState()
                    binding.titleLabel.setTextColor(value)
                } else {
                    this.backgroundTintList = null
                    binding.titleLabel.setTextColor(ContextCompat.getColor(context, R.color.admin_section_color))

                }
            }

        }


    /**
     * Each call adds another watcher that reports only afterTextChanged; nothing here removes
     * them.
     */
    fun addTextChangeCallback(callback: (text: Editable?) -> Unit) {
        binding.textField.addTextChangedListener(TextCallbackWatcher(callback))
    }

    /**
     * A value of 0 or less turns the counter off.
     */
    var maxCounter: Int = 0
        set(value) {
            field = value
            updateCounter()
        }

    /**
     * With maxCounter 10, 11 characters gives true; with maxCounter 0 it is never over the limit.
     */
    fun isOverLimit() = maxCounter > 0 && (binding.textField.text ?: "").length > maxCounter
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener also goes on the text field, so taps on the field reach it as well as
        // taps on the container.
        binding.textField.setOnClickListener(l)
    }

    fun setTextChangedListener(textWatcher: TextWatcher?) {
        this.textWatcher = textWatcher
    }

    /**
     * A null string shows as an empty field.
     */
    fun setText(s: String?) {
        if (s == null) binding.textField.setText("") else binding.textField.setText(s)
    }

    var title: String = ""
        set(value) {
            field = value
            binding.actionText.text = value
        }

    val text
        get() = binding.textField.text.toString()

    class TextCallbackWatcher(private val callback: (text: Editable?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // not used
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // not used
        }

        override fun afterTextChanged(s: Editable?) {
            callback(s)
        }

    }

    /**
     * For example, 12 characters with maxCounter 50 passes 12 and 50 to
     * clearable_textview_counter. With text, the clear label is shown only when there is no hint
     * and clearable is set; empty text hides it when there is no hint. With the counter off, the
     * clear label is left as it is.
     */
    fun updateCounter() {
        if (maxCounter > 0) {
            binding.titleLabel.run {
                visibility = VISIBLE
                text = resources.getString(
                    R.string.clearable_textview_counter,
                    (binding.textField.text ?: "").length, maxCounter
                )
            }

            if (!binding.textField.text.isNullOrEmpty()) {
                if (hint.isNullOrEmpty() && clearable) binding.subtitleLabel.visibility =
                    VISIBLE
                binding.subtitleLabel.setTextColor(ContextCompat.getColor(context, R.color.admin_section_color))
            } else {
                binding.subtitleLabel.setTextColor(textColor)
                if (hint.isNullOrEmpty()) binding.subtitleLabel.visibility = GONE

            }
        } else binding.titleLabel.visibility = GONE
    }

    companion object {
        /**
         * The maxCounter default when the attribute is missing, which leaves the counter off.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shows stored HTML as the field's plain text, the same conversion the other editors use.
     */
    fun setHtml(html: String) = setText(htmlToPlainText(context, html))

    /**
     * Moves the cursor of the text field to index.
     */
    fun setSelection(index: Int) = binding.textField.setSelection(index)
}
