/*
 * Lists one row per choice of a single RSVP widget, identified by widgetId and sectionId. A chosen
 * row is filled with the activity's accent colour, hides its divider and draws its title in a
 * contrasting colour. An unchosen row is transparent, with black text and a visible divider. Each
 * state gets its own click listener. Every holder carries a ChoiceSelectionHandler that writes
 * selections back through this adapter's choices list.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.AdapterViewHolder
import com.garroro.android.ui.viewholders.ChoiceClickListener
import com.garroro.android.ui.viewholders.ChoiceClickListener2
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import app.databinding.HeaderRowBinding

class WidgetAnswerAdapter(
    val widgetId: Int,
    val sectionId: Int,
    val choices: List<RSVPWidgetChoice>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ChoiceSelectionListener {
        fun onChoiceSelected(choice: RSVPWidgetChoice?)
    }

    override fun getItemCount() = choices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val choice = choices[position]
        // A null chosen flag counts as not chosen.
        val isChecked = choice.chosen ?: false

        with((holder as AdapterViewHolder).binding) {
            // Both branches set the divider, background, text colour and click listener, so a
            // recycled row never keeps the other state's look.
            if (isChecked) {
                dividerView.visibility = View.INVISIBLE
                (titleText.context as BaseActivity).guestStats.accentColor.also {
                    rootLayout.setBackgroundColor(it)
                    titleText.setTextColor(it.contrastingTextColor())
                }
                rootLayout.setOnClickListener(ChoiceClickListener(widgetId, sectionId, choice, holder))
            } else {
                dividerView.visibility = View.VISIBLE
                rootLayout.setBackgroundColor(Color.TRANSPARENT)
                titleText.setTextColor(Color.BLACK)
                rootLayout.setOnClickListener(ChoiceClickListener2(widgetId, sectionId, choice, holder))
            }

            titleText.text = choice.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: HeaderRowBinding = DataBindingUtil.inflate(
                LayoutInflater.from(
                        parent.context
                ),
                R.layout.list_item_rsvp_widget_answer,
                parent,
                false,
                null
        )
        // The handler reads and updates this adapter's own choices list.
        return AdapterViewHolder(binding, ChoiceSelectionHandler(this))
    }
}
