/*
 * Reads lineCount and the text layout, so it needs the text view already laid out, which is why it
 * is posted.
 */
package com.garroro.android.ui.viewholders

import android.text.SpannableStringBuilder
import android.view.View
import app.databinding.ListItemWidgetBaseBinding
import kotlin.jvm.internal.Ref

/** Caps the text at the photo's height and shows the overflowing rest in the "more" view. */
class EllipsizeRunnable(
    val binding: ListItemWidgetBaseBinding,
    val strBuilder: Ref.ObjectRef<SpannableStringBuilder?>
) : Runnable {
    override fun run() {
        val px = binding.photoView.minimumHeight.toDouble()
        val textView = binding.textView
        // Example: a 300 px minimum height with 48 px lines gives ceil(6.25) = 7 lines.
        textView.maxLines = kotlin.math.ceil(px / textView.lineHeight).toInt()
        if (textView.visibility == View.VISIBLE && textView.lineCount > textView.maxLines && textView.maxLines > 0) {
            // The offset where the last shown line ends is where the overflow slice starts.
            val visibleEnd = textView.layout.getLineVisibleEnd(textView.maxLines - 1)
            binding.moreView.visibility = View.VISIBLE
            try {
                // Appends five spaces to the shared builder, slices up to two characters before
                // the new end, then trims the padding.
                binding.moreView.text =
                    strBuilder.element?.append("     ")?.subSequence(visibleEnd, strBuilder.element!!.lastIndex - 1)
                        ?.trim()
            } catch (e: java.lang.Exception) {
                binding.moreView.text = ""
            }
        } else {
            binding.moreView.visibility = View.GONE
        }
    }

}
