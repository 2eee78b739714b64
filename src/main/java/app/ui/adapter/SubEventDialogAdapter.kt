/*
 * Shows each sub-event's name as one row of a dialog list, reusing recycled rows through a holder
 * kept in the view's tag.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.TextBaseBinding

class SubEventDialogAdapter(context: Context, val subEvents: List<SubEvent>) : ArrayAdapter<SubEvent>(context, R.layout.list_item_dialog_guest, subEvents) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: SubEventViewHolder
        // A row is inflated only when none is recycled; its holder is stored in the tag so later
        // calls reuse the binding by casting the tag back.
        if (convertView == null) {
            val b: TextBaseBinding = DataBindingUtil.inflate(inflater,
                R.layout.list_item_dialog_guest, parent, false)

            holder = SubEventViewHolder(b)
            convertView = b.root
            convertView.tag = holder
        } else {
            holder = convertView.tag as SubEventViewHolder
        }

        val subEvent = subEvents[position]
        holder.binding.titleView.text = subEvent.name
        return convertView
    }

    /**
     * Holds only the row's binding, so a recycled view can be rebound without inflating again.
     */
    class SubEventViewHolder(val binding: TextBaseBinding)
}
