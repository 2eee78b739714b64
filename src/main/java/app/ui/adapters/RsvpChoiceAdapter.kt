/*
 * Lists editable RSVP choices, each with a text field and a clear icon. View holders are built
 * with an RsvpChoiceChangeListener instead of the outer listener, so edits and removals first
 * update choices and then reach the caller. One text watcher is kept per view holder in watchers,
 * so rebinding a recycled holder swaps its watcher rather than stacking another.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditTextImageBinding
import com.garroro.android.R
import com.garroro.android.ui.viewholders.ClickActionListener
import com.garroro.android.ui.viewholders.PositionTextWatcher
import com.garroro.android.ui.viewholders.GalleryItemViewHolder2 as RSVPWidgetViewHolder
import com.garroro.datalayer.db.dto.RSVPWidgetChoice

class RsvpChoiceAdapter(
    val choices: MutableList<RSVPWidgetChoice>,
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onChoicesChanged()
        fun onChoiceTextChanged(position: Int, text: String?)
        fun onChoiceRemoved(index: Int, position: Int)
    }

    private val watchers = HashMap<RecyclerView.ViewHolder, PositionTextWatcher>()

    override fun getItemCount(): Int {
        return choices.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val choiceViewHolder = holder as RSVPWidgetViewHolder
        val choice = choices[position]
        val b: EditTextImageBinding = choiceViewHolder.binding
        b.clearIcon.setOnClickListener(
            ClickActionListener(
                choiceViewHolder,
                choice,
                1
            )
        )
        // The old watcher is detached before setText, so filling the field for the new position
        // does not pass through a watcher left from the previous bind.
        watchers.remove(choiceViewHolder)?.let { b.inputField.removeTextChangedListener(it) }
        b.inputField.setText(choice.name)
        // Only choices with id 0 can be edited; any other id leaves the field disabled.
        b.inputField.isEnabled = choice.id == 0
        val watcher = PositionTextWatcher(choiceViewHolder)
        watchers[choiceViewHolder] = watcher
        b.inputField.addTextChangedListener(watcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<EditTextImageBinding>(
            inflater,
            R.layout.list_item_edit_rsvp_choice,
            parent,
            false
        )
        return RSVPWidgetViewHolder(
            binding,
            RsvpChoiceChangeListener(this)
        )
    }
}
