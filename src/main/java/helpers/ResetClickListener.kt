package helpers

import android.view.View
import app.databinding.EventEditorBinding
import com.garroro.android.ui.fragment.editor.EditSubEventFragment

/**
 * Clear button of the sub-event end time (iconImage). The end time is sent empty while
 * countLabel is empty, so clearing the label drops it; the button hides until a time is picked
 * again. mode is 1 for the only use, the end time.
 */
class ResetClickListener(
    val mode: Int,
    val binding: EventEditorBinding,
    val fragment: EditSubEventFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.countLabel.text = ""
        binding.iconImage.visibility = View.GONE
        fragment.showSaveAction()
    }
}
