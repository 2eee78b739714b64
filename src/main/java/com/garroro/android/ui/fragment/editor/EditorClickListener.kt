/*
 * Routes clicks from many screens through one listener, choosing the action by kind and casting
 * target to the matching fragment or view holder. Kind 0 checks and saves a story, and kinds 1 and
 * 2 delegate to settings fragments. Kinds 3 and 4 capture the layout as the menu image and
 * navigate to a settings screen. Kinds 5 to 7 tick a checkbox or navigate, and the rest forward to
 * adapter listeners.
 */
package com.garroro.android.ui.fragment.editor

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import com.garroro.android.viewToBitmap
import com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment
import com.garroro.android.ui.fragment.editor.section.ToastsSettingsFragment
import com.garroro.android.ui.fragment.sections.HotelsFragment
import com.garroro.android.ui.fragment.sections.TravelFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.LoginOptionViewHolder
import com.garroro.android.ui.viewholders.SectionViewHolder
import com.garroro.android.ui.viewholders.ToggleRemoveViewHolder
import com.garroro.android.ui.viewmodels.MenuViewModel
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A target of the wrong type for its kind throws ClassCastException when the view is clicked.
 */
class EditorClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as EditStoryFragment
                fragment.apply {
                    // Saving needs a known, writable main event; otherwise the read-only message
                    // is shown, or nothing happens when the activity is null.
                    if (baseActivity?.mainEvent?.isReadOnly == false) {

                        // check text length
                        if (binding.bodyEditor.isOverLimit() || binding.titleEditor.isOverLimit()) {

                            // If either editor is over its limit, an alert is shown and the click
                            // returns before the progress indicator appears, so nothing is saved.
                            AlertBuilder(baseActivity!!).apply {
                                negativeText = getString(R.string.ok)
                                title = getString(R.string.text_too_long)
                            }.create().show()

                            return
                        }

                        val context = baseActivity?.applicationContext
                        baseActivity?.showProgress()
                        // With an image chosen, the photo view is turned into a bitmap here on the
                        // click thread, and only that bitmap and the context are handed to the IO
                        // coroutine.
                        if (imageSelected) {
                            // take screenshot

                            val photoBmp = binding.photoView.viewToBitmap()

                            GlobalScope.launch(Dispatchers.IO) {
                                saveBitmap(photoBmp, context)
                            }

                        } else {
                            // With no image selected, sendChanges gets a null image and runs on
                            // the main dispatcher.
                            GlobalScope.launch(Dispatchers.Main) {
                                sendChanges(null, context)
                            }
                        }

                    } else {
                        baseActivity?.showReadOnlyMessage()
                    }
                }
            }
            1 -> GallerySettingsFragment.onSaveClick((target) as GallerySettingsFragment)
            2 -> ToastsSettingsFragment.onSaveClick((target) as ToastsSettingsFragment)
            3 -> {
                val fragment = target as HotelsFragment
                fragment.apply {
                    // Any exception from the capture or the navigation is caught and dropped, so
                    // the click then has no visible effect.
                    try {
                        // The menu view model is scoped to the activity, so the captured image is
                        // shared with other fragments of that activity.
                        ViewModelProvider(baseActivity!!).get(MenuViewModel::class.java)
                            .setMenuImage(bitmap = binding.rootLayout.viewToBitmap())
                        findNavController()
                            .navigate(R.id.action_global_hotelsSettingsFragment)

                    } catch (e: Exception) {
                    }
                }
            }
            4 -> {
                val fragment = target as TravelFragment
                fragment.apply {
                    try {
                        ViewModelProvider(baseActivity!!).get(MenuViewModel::class.java)
                            .setMenuImage(bitmap = binding.rootLayout.viewToBitmap())
                        findNavController()
                            .navigate(R.id.action_global_travelSettingsFragment)

                    } catch (e: Exception) {
                    }
                }
            }
            5 -> {
                val fragment = target as PaymentRequestLifeFragment
                fragment.apply {
                    // These clicks only tick the checkbox and never untick it.
                    binding.checkboxOne.isChecked = true
                }
            }
            6 -> {
                val fragment = target as PaymentRequestLifePostFragment
                fragment.apply {
                    binding.checkSecond.isChecked = true
                }
            }
            7 -> {
                val fragment = target as StartFragment
                fragment.apply {
                    navigateToAccountDashboard()
                }
            }
            8 -> {
                val holder = target as LoginOptionViewHolder
                // The holder's current adapter position is passed, so the listener sees the row's
                // position at the moment of the click.
                holder.listener.onThemeSelected(holder.adapterPosition)
            }
            9 -> {
                val holder = target as ToggleRemoveViewHolder
                holder.toggleListener.invoke()
            }
            else -> {
                val holder = target as SectionViewHolder
                // adapterListener is nullable, so the click does nothing when no listener is set.
                holder.adapterListener?.onThemeSelected(holder.adapterPosition)
            }
        }
    }
}
