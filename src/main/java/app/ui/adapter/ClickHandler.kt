/*
 * Implements one click listener whose `kind` picks one of four behaviours, with the three untyped
 * slots cast to different types in each branch. The caller must pass objects matching that kind,
 * or the casts fail with ClassCastException. Kind 0 reports a photo-gallery tap, kind 1 resets a
 * wizard sub-event's start time, and kind 2 expands or collapses a designer card. Any other kind
 * finishes an alert dialog.
 */
package app.ui.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.transition.TransitionManager
import app.databinding.AlertDialogBinding
import app.databinding.EventCardBinding
import app.databinding.WizardBindingBase
import app.model.ThemeDesigner
import app.ui.AlertBuilder
import com.garroro.android.hideSoftInput
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.garroro.android.ui.viewholders.ListenerViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ClickHandler(
    val kind: Int,
    val payload: Any?,
    val owner: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = payload   as LocalImageFileInfo?
                val adapter = owner  as PhotoGalleryAdapter
                val holder = extra   as PhotoGalleryAdapter.PhotoViewHolder
                val listener = adapter.photoListener
                // A null item marks the gallery's add slot. Any other item reports the holder's
                // current adapter position, not the position it was bound at.
                if (item == null) listener.onAddClick() else listener.onPhotoClick(holder.adapterPosition)
            }
            1 -> {
                val view = payload as WizardBindingBase
                val wizard = owner    as WizardFragment
                val sdf = extra    as SimpleDateFormat
                view.textFourteenth.text = ""
                val calendar = Calendar.getInstance()
                // Picks the base date in order. First comes the sub-event's own start in epoch
                // seconds, if positive, so 1700000000 becomes Date(1700000000000). Next comes the
                // main event's date string parsed with the given format. Failing both, it uses the
                // current moment.
                val dateToParse = wizard.subEvent?.timeStart?.let { start ->
                    if (start > 0) Date(start * 1000L) else null
                } ?: if (!wizard.baseActivity!!.mainEvent.dateStart.isNullOrEmpty()) {
                    sdf.parse(wizard.baseActivity!!.mainEvent.dateStart!!)
                } else {
                    Date()
                }
                calendar.time = dateToParse

                // Set time to 00:01
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 1)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                // Stores epoch seconds truncated to Int, matching the seconds unit read back
                // above.
                wizard.subEvent!!.timeStart = (calendar.time.time / 1000).toInt()

                view.imageSeventh.visibility = View.GONE
                // Fires the cleared text view's own click listener, so it reacts as if the user
                // had tapped it.
                view.textFourteenth.performClick()
            }
            2 -> {
                val bindingList = payload as EventCardBinding
                val holder = owner    as ListenerViewHolder
                val item = extra    as ThemeDesigner
                val listener = holder.listener
                // Must run before the visibility changes below so they are animated.
                TransitionManager.beginDelayedTransition(bindingList.layout, null)
                val visibility = bindingList.title.visibility
                val detailsText = bindingList.title
                val divider = bindingList.divider
                // The current visibility of the details decides the direction. A visible title
                // collapses and reports false, and a hidden one expands and reports true.
                if (visibility == View.VISIBLE) {
                    listener.onDesignerSelected(item.name, item.id, false)
                    detailsText.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    listener.onDesignerSelected(item.name, item.id, true)
                    detailsText.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
            }
            else -> {
                val alertBuilder = payload as AlertBuilder
                val binding = owner as AlertDialogBinding
                val dialog = extra as AlertDialog
                val listener = alertBuilder.listener
                // With no listener the dialog is only dismissed.
                listener?.let {
                    if (!alertBuilder.hasInput)
                        it.onNegative()
                    else {
                        val editText = binding.inputField
                        // The keyboard is hidden before the typed text is handed to the listener.
                        editText.context.hideSoftInput(editText.windowToken)
                        alertBuilder.listener!!.onInput(editText.text.toString())
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
