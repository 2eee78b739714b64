/*
 * Binds an RSVP widget. The icon and title take the activity's dark color and the small subtitle
 * font, and the description is shown as plain text. The widget's answers are then observed from
 * the local database, and RSVPListObserver swaps in a new adapter on each change. The observation
 * is tied to the given lifecycle owner.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EventsListBinding
import com.garroro.android.MainApp
import com.garroro.android.findBaseActivity
import com.garroro.android.htmlToPlainText
import com.garroro.android.ui.base.LatestObservation
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.enums.FontTypes

class RSVPWidgetViewHolder(
    val binding: EventsListBinding,
    val fragment: LifecycleOwner,

    ) : BaseWidgetViewHolder(binding) {
    /**
     * One observation object per holder, passed every answers query on each bind.
     */
    private val answersObservation = LatestObservation()

    override fun bindWidget(widget: RSVPWidgetOnly) {
        val baseActivity = binding.imgIcon.context.findBaseActivity()
        // Without a BaseActivity in the context chain, the text falls back to black and the
        // subtitle font is left unchanged.
        val colorDark = baseActivity?.guestStats?.colorDark ?: Color.BLACK
        binding.imgIcon.setTextColor(colorDark)
        val title = widget.title
        binding.subtitle.text = title
        baseActivity?.guests?.find { it.type == FontTypes.SUB_SMALL.type }?.let { selectedFont ->
            binding.subtitle.setFont(selectedFont)
        }
        binding.subtitle.setTextColor(colorDark)
        val description = widget.title2
        // A null or empty description hides the row.
        binding.title2.isGone = description.isNullOrEmpty()
        binding.title2.text = htmlToPlainText(binding.title2.context, description)
        // A new layout manager is set on every bind.
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        // Answers for this widget, observed from the local database
        val rsvps = MainApp.instance.database.subEventsDao().getAnswers(widget.id, widget.guestId)
        val observer = RSVPListObserver(binding, widget)
        // The observer is bound to the fragment's lifecycle, not the row.
        answersObservation.observe(rsvps, fragment, observer)
    }
}
