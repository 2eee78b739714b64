/*
 * Binds a read-only RSVP widget row. The icon and title take the activity's dark colour, falling
 * back to black, and the title takes the first SUB_SMALL font when one exists.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import com.garroro.android.findBaseActivity
import com.garroro.android.htmlToPlainText
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.enums.FontTypes
import app.databinding.TitleItemBinding

class RsvpWidgetViewHolder(val binding: TitleItemBinding) :
    BaseWidgetViewHolder(binding) {

    override fun bindWidget(widget: RSVPWidgetOnly) {
        with(binding) {

            val context = binding.imgIcon.context
            val activity = context.findBaseActivity()
            val colorDark = activity?.guestStats?.colorDark ?: Color.BLACK

            imgIcon.setTextColor(colorDark)
            title.setText(widget.title)
            val subSmallFontName = activity
                ?.guests?.firstOrNull { it.type == FontTypes.SUB_SMALL.type }
            subSmallFontName?.let {
                title.setFont(it)
            }
            title.setTextColor(colorDark)
            // Unlike the editable row, the subtitle here comes from the widget's text field,
            // converted from HTML to plain text.
            title2.text = htmlToPlainText(title2.context, widget.text)
        }
    }
}
