/*
 * Reacts to the menu's editing switch: it stores the new state in SessionPrefs, rewrites the owner
 * row's label and asks each pending action of the activity to refresh its image visibility.
 */
package com.garroro.android.ui.viewholders.menu

import android.widget.CompoundButton
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import java.util.Locale
import com.garroro.android.control.session.SessionPrefs

class EditingModeCheckListener(
    private val owner: MenuEditingViewHolder,
    private val context: BaseActivity
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Makes sure the shared SessionPrefs instance exists before the editing flag is written.
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        SessionPrefs.setEditing(isChecked)
        owner.binding.editingText.text =
            context.getString(R.string.editing_mode, context.getString(if (isChecked) R.string.on else R.string.off).uppercase(Locale.getDefault()))

        // Each pending action must be a BaseFragment, since any other type makes the cast throw.
        context.pendingActions.forEach {
            (it as BaseFragment).updateImageVisibility(null)
        }
    }
}
