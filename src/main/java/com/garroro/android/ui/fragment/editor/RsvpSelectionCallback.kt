package com.garroro.android.ui.fragment.editor

import app.ui.adapters.RsvpChoiceAdapter

class RsvpSelectionCallback(val fragment: EditRSVPFragment) : RsvpChoiceAdapter.Listener {

    /**
     * Text edits alone do not save here.
     */
    override fun onChoiceTextChanged(position: Int, newMessage: String?) = Unit

    override fun onChoiceRemoved(position: Int, choiceId: Int) {
        // Only choices already stored (positive id) need to be tracked
        if (choiceId > 0) fragment.deletedChoiceIds.add(choiceId)
    }

    /**
     * Any change to the choices shows the save action.
     */
    override fun onChoicesChanged() = fragment.showSaveAction()
}
