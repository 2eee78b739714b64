/*
 * Applies each edit or removal to the adapter's choices before forwarding it to the adapter's own
 * listener, and follows both with onChoicesChanged.
 */
package app.ui.adapters

class RsvpChoiceChangeListener(val adapter: RsvpChoiceAdapter) : RsvpChoiceAdapter.Listener {
    override fun onChoicesChanged() {
    }

    override fun onChoiceTextChanged(position: Int, text: String?) {
        // Null text is stored as an empty string.
        adapter.choices[position].name = text ?: ""
        adapter.listener.onChoiceTextChanged(position, text)
        adapter.listener.onChoicesChanged()
    }

    override fun onChoiceRemoved(index: Int, position: Int) {
        adapter.choices.removeAt(index)
        adapter.notifyItemRemoved(index)
        adapter.listener.onChoiceRemoved(index, position)
        adapter.listener.onChoicesChanged()
    }
}
