/*
 * Rebuilds the answer list each time the observed choices change. Every emission installs a fresh
 * WidgetAnswerAdapter built with the widget's parent and guest ids.
 */
package com.garroro.android.ui.viewholders

import androidx.lifecycle.Observer
import app.databinding.EventsListBinding
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.android.ui.adapter.dashboard.WidgetAnswerAdapter

class RSVPListObserver(
    val binding: EventsListBinding,
    val widget: RSVPWidgetOnly
) : Observer<List<RSVPWidgetChoice>?> {
    override fun onChanged(it: List<RSVPWidgetChoice>?) {
        // A null emission shows an empty list instead of keeping the old answers.
        val galleryItems = it ?: emptyList()
        binding.list.adapter = WidgetAnswerAdapter(widget.parentId, widget.guestId, galleryItems)
    }
}
