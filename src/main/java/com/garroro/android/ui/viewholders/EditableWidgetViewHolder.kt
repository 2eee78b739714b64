/*
 * Binds an editable widget row and reports each edit of its input, with the row's position, to
 * textChangeListener. bindWidget colours the icon and title from the hosting activity and sets the
 * title font. It then fills the plain-text subtitle and loads the saved text while the shared
 * textWatcher is detached.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import app.databinding.EditTextBinding
import com.garroro.android.findBaseActivity
import com.garroro.android.htmlToPlainText
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.enums.FontTypes

class EditableWidgetViewHolder(
    val binding: EditTextBinding,
    val textChangeListener: (String, Int) -> Unit
) : BaseWidgetViewHolder(binding) {

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Called on every change, with the adapter position read at that moment.
            textChangeListener(s.toString(), adapterPosition)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun bindWidget(widget: RSVPWidgetOnly) {
        with(binding) {
            val context = imgIcon.context
            val activity = context.findBaseActivity()
            // Black is used when no hosting activity or colour is found.
            val colorDark = activity?.guestStats?.colorDark ?: Color.BLACK

            imgIcon.setTextColor(colorDark)
            title.setText(widget.title)
            // The title font is the first activity font whose type is SUB_SMALL; when there is
            // none, the title keeps its current font.
            val subSmallFontName = activity
                ?.guests?.firstOrNull { it.type == FontTypes.SUB_SMALL.type }
            subSmallFontName?.let {
                title.setFont(it)
            }
            title.setTextColor(colorDark)
            title2.text = htmlToPlainText(title2.context, widget.title2)

            // the watcher is detached so that binding the text does not report an edit
            input.apply {
                removeTextChangedListener(textWatcher)
                setText(widget.text)
                // Reattached after setText so that later typing is reported again.
                addTextChangedListener(textWatcher)
            }
        }
    }
}
