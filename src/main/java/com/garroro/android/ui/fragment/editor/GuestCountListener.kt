/*
 * Writes a picked guest count into locationLabel, where eventModifyAsync later parses it as
 * plusOne, then shows the save action.
 */
package com.garroro.android.ui.fragment.editor

internal class GuestCountListener(
    private val fragment: EditSubEventFragment
) : (Int) -> Unit {
    override fun invoke(
        `val`: Int
    ) {
        fragment.binding.locationLabel.text = `val`.toString()
        fragment.showSaveAction()
    }
}
