/*
 * Binds a text widget row: the text with phone numbers linkified, in the small sub font and
 * primary colour. If the widget has neither link value, bind stops there. Otherwise it shows a
 * listed-as title when there is one and makes the whole row clickable through a
 * MultiClickListener.
 */
package com.garroro.android.ui.viewholders

import android.annotation.SuppressLint
import android.text.util.Linkify
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garroro.android.ui.listeners.HeaderTextBinder
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import app.databinding.TitleSubtitleBinding

class WidgetTextViewHolder(
    val binding: TitleSubtitleBinding,
    val listener: HeaderTextBinder
) : BaseWidgetViewHolder2(binding) {
    val activity = binding.subtitleText.context as BaseActivity

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(widget: WidgetsWithGallery, visible: Boolean) {

        binding.subtitleText.text = widget.widgets.text.nullToEmpty()
        // Linkify must run after the text is set, because it scans the current text and turns
        // phone numbers into tel links.
        Linkify.addLinks(binding.subtitleText, Linkify.PHONE_NUMBERS)

        binding.subtitleText.apply {

            setFont(activity.guests.first { it.type == FontTypes.SUB_SMALL.type })
            setTextColor(activity.guestStats.primaryColor)

            val primary = widget.widgets.linkInstance
            val secondary = widget.widgets.linkDefault
            if (primary.isNullOrEmpty() && secondary.isNullOrEmpty()) {
                // This returns from bind itself, not just from the apply block, so the title and
                // the row click listener stay as they were.
                return
            }

            val listedAs = widget.widgets.listedAs
            val isListedAs = !listedAs.isNullOrEmpty()
            binding.titleText.apply {
                // A null or empty listedAs hides the title; otherwise the title is shown with the
                // listed-as format string filled in.
                isGone = !isListedAs
                if (isListedAs) {
                    isVisible = true
                    setTxt(activity.getString(R.string.listed_as_something, listedAs ?: ""))
                }
            }
            val clickListener = MultiClickListener(5, widget, this@WidgetTextViewHolder)
            binding.root.setOnClickListener(clickListener)
        }
    }

    companion object {
        const val viewType = 0
    }
}
