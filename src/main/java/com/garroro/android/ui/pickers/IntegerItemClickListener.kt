/*
 * Handles a tap on an integer row: hides the soft keyboard, grays the row at once, then passes the
 * row's value to the holder's callback.
 */
package com.garroro.android.ui.pickers

import android.view.View
import com.garroro.android.hideSoftInput

class IntegerItemClickListener(
    val holder: IntegerPickerViewHolder,
    val value: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val vh = holder
        vh.binding.textView.context.hideSoftInput(vh.binding.textView.windowToken)
        vh.binding.root.setBackgroundColor(android.graphics.Color.LTGRAY)
        vh.onItemClick(value)
    }
}
