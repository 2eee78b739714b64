/*
 * Serves as one click handler for three unrelated views, chosen by type. Each view reads the three
 * untyped slots as different objects. Type 0 selects the left button of a button pair, which
 * mirrors the right-button branch in SwitcherClickListener. Type 1 opens the wizard's end-time
 * picker. Any other type selects a guest and opens a context menu.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ButtonPairBinding
import app.databinding.ListHeaderBinding
import app.databinding.WizardBindingBase
import app.model.GuestAccess
import com.garroro.android.R
import com.garroro.android.ui.customviews.ButtonSwitcher
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.garroro.android.ui.viewholders.DashboardItemViewHolder2
import java.text.SimpleDateFormat

/**
 * The classes of first, second and third must match the branch that type selects. A mismatch
 * throws ClassCastException only when the click happens.
 */
class MultiClickListener(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            TYPE_BUTTON_PAIR_SWITCHER -> {
                val context = second as Context

                val binding = first as ButtonPairBinding
                val switcher = third as ButtonSwitcher

                // The left button gets the coloured shape with white text. The right button gets
                // the plain shape, with text that stays white only when the switcher is inverted.
                val drawable1 = ContextCompat.getDrawable(context, R.drawable.button_switcher_left_button_shape_colored)
                binding.leftButton.background = drawable1
                binding.leftButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                val drawable2 = ContextCompat.getDrawable(context, R.drawable.button_switcher_right_button_shape)
                binding.rightButton.background = drawable2
                binding.rightButton.setTextColor(ContextCompat.getColor(context, if (switcher.isInverted) R.color.white else R.color.admin_section_color))

                // The listener runs before selectedIndex changes, so a listener that reads
                // selectedIndex still sees the previous index.
                switcher.listener?.invoke(0)
                switcher.selectedIndex = 0
            }

            TYPE_WIZARD_FRAGMENT_NOTES -> {
                val fragment = first as WizardFragment
                val formatter = second as SimpleDateFormat
                val base = third as WizardBindingBase
                WizardFragment.showEndTimePicker(base, fragment, formatter)
            }

            else -> {
                // This branch runs for every type other than 0 and 1.
                val viewHolder = first as DashboardItemViewHolder2
                val guest = second as GuestAccess
                val binding = third as ListHeaderBinding
                viewHolder.listener.onGuestSelected(guest)
                // The guest is reported to the holder's listener before the menu opens.
                binding.secondText.showContextMenu()
            }
        }
    }

    companion object {
        const val TYPE_BUTTON_PAIR_SWITCHER: Int = 0

        const val TYPE_WIZARD_FRAGMENT_NOTES: Int = 1
    }
}
