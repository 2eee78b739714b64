package com.garroro.android.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import app.databinding.ButtonPairBinding

/**
 * The idea of this customview is to have a view where you can swap between two texts.
 */
class ButtonSwitcher(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The right button's index is the literal 1; only the left one has a constant.
     */
    companion object {
        const val LEFT_BUTTON = 0
    }

    // Initial bindings and listener holder
    private val binding: ButtonPairBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_switcher, this, true)
    /**
     * Toggled by each left-button click and picks that button's next text color.
     */
    private var selected: Boolean = false
    var listener: ((selectedButtonIndex: Int) -> Unit)? = null
    var selectedIndex: Int = 0

    /** The current text-colour state of the pair, as the click listeners outside read it. */
    val isInverted: Boolean
        get() = selected

    /**
     * On init wew set both clicklisteners, one is for the left button that will always trigger the callback and the other
     * one helps to decide the swap state.
     */
    init {
        // By using a multiClickListener we're able to trigger the callback on each pair button click.
        binding.leftButton.setOnClickListener(MultiClickListener())
        // as explained, this one is used only to set the state.
        binding.rightButton.setOnClickListener(SwitcherClickListener())
    }

    /**
     * Will refresh the colors depending on which button is selected, this will always be disabled.
     */
    fun refreshTextColors() {
        // Forced true before the branch, so the button that isn't selected always gets the white
        // color.
        selected = true
        if (selectedIndex == LEFT_BUTTON) {
            binding.rightButton.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.admin_section_color))
        } else {
            binding.leftButton.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.admin_section_color))
        }
    }

    /**
     * Its used to trigger a button click, since selecting through the swithcher will return an index,
     * this will consider that index to choose the proper button.
     */
    fun setSelectedButton(index: Int) {
        // Indices other than 0 and 1 do nothing. Index 0 also fires the callback through
        // MultiClickListener; index 1 only runs the switcher logic.
        when (index) {
            0 -> binding.leftButton.performClick()
            1 -> binding.rightButton.performClick()
            // Fake clicks xD
        }
    }

    /**
     * selectedIndex is written only by MultiClickListener, which handles the left button, or by
     * callers through the public var.
     */
    fun getSelectedButton(): Int = selectedIndex

    /**
     * This sets the callback to be triggered on each button click, which returns the index and takes no responsability
     * of swapping, this is done by the onClickListeners.
     */
    fun setOnClickListener(listener: (selectedButtonIndex: Int) -> Unit) {
        // This takes a Kotlin lambda, so it doesn't replace View.setOnClickListener. It only
        // stores the callback and attaches nothing to a view.
        this.listener = listener
    }

    /**
     * Takes a string resource id, not a position.
     */
    fun setTextLeft(index: Int) {
        binding.leftButton.setText(index)
    }

    fun setTextRight(index: Int) {
        binding.rightButton.setText(index)
    }

    /**
     * Sets the new converted text size to both textviews
     */
    fun setTextSize(newSize: Int) {
        with(binding) {
            // TextView.setTextSize(float) reads the value as sp, so 14 gives 14sp on both buttons.
            rightButton.textSize = newSize.toFloat()
            leftButton.textSize = newSize.toFloat()
        }
    }

    /**
     * Sets the base font used by both buttons.
     */
    fun setTextFont(typeface: Typeface?) {
        with(binding) {
            leftButton.setTypeface(typeface)
            rightButton.setTypeface(typeface)
        }
    }

    /**
     * This classes hands all the click listeners and callback triggers except for the switching
     * color button.
     */
    private inner class MultiClickListener : OnClickListener {
        override fun onClick(v: View?) {
            // Only the left button uses this listener, so in practice this sets 0.
            selectedIndex = if (v == binding.leftButton) LEFT_BUTTON else 1
            // Uses the old value: true gives admin_section_color and false gives white, then the
            // flag flips. Both branches do this on their own button.
            selected = if (selectedIndex == 0) {
                with(binding.leftButton) {
                    setTextColor(ContextCompat.getColor(context, if (selected) R.color.admin_section_color else R.color.white))
                }
                !selected
            } else {
                with(binding.rightButton) {
                    setTextColor(ContextCompat.getColor(context, if (selected) R.color.admin_section_color else R.color.white))
                }
                !selected
            }
            // Posting runs the callback in a later main-thread message, after the click and the
            // color change have finished.
            Handler(context.mainLooper).post { listener?.invoke(selectedIndex) }
        }
    }

    /**
     * Meant to cancel the action of the left button and allow switch color if right button is selected
     * since its the disabled one.
     */
    private inner class SwitcherClickListener : OnClickListener {
        /**
         * The right-button click changes colors only when the left button is selected. It never
         * changes selectedIndex and never calls the listener.
         */
        override fun onClick(v: View?) {
            // We need to remove the select state when right button is being hit.
            if (selectedIndex == LEFT_BUTTON) {
                // Cleared so the left button turns white. refreshTextColors then sets it back to
                // true and turns the right button white.
                selected = false
                with(binding.leftButton) {
                    setTextColor(ContextCompat.getColor(context, if (selected) R.color.admin_section_color else R.color.white))
                }
                refreshTextColors()
            }
        }
    }
}
