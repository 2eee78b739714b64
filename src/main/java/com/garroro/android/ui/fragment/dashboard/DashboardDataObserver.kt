/*
 * Feeds LiveData values of several kinds into views, with switchIndex choosing how the untyped
 * ref, arg and data are cast and used. Index 0 takes sub-events for a guest access screen, index 1
 * fills the key person editor and wires its listeners, and any other index lists themes in a card.
 * If switchIndex is paired with the wrong ref or arg, the cast fails.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.android.htmlToPlainText
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.fragment.editor.EditorCallbackAdapter
import com.bumptech.glide.Glide
import app.databinding.CardListBinding
import app.databinding.ContainerListBinding
import app.databinding.EditKeyPersonBinding
import app.model.KeyPerson

class DashboardDataObserver(val switchIndex: Int,
                            val ref: Any, val arg: Any) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (switchIndex) {
            0 -> {
                val fragment = ref as GuestAccessFragment
                val binding = arg as ContainerListBinding
                @Suppress("UNCHECKED_CAST")
                val items = data as List<SubEvent>?
                SubEventsRepository.observeSubEvents().observe(fragment.viewLifecycleOwner, DashboardChangeObserver(0,fragment,items,binding))
            }
            1 -> {
                val itemId = data as KeyPerson?
                val fragment = ref as EditKeyPersonFragment
                val binding = arg as EditKeyPersonBinding

                // With a null person the form isn't filled, but the people observer and text
                // watchers below are still set up.
                itemId?.let {
                    fragment.groupId=itemId.groupId
                    fragment.keyPerson = itemId
                    binding.phoneEditor.setText(itemId.title)
                    binding.surnameEditor.setText(itemId.firstName)
                    binding.emailEditor.setText(itemId.lastName)
                    binding.nameEditor.setText(itemId.desc?.let { desc -> htmlToPlainText(binding.nameEditor.context, desc) })
                    val url = itemId.url
                    // The save text turns white, the label shows and the photo gets a scale
                    // listener only when a photo address is present; otherwise these views keep
                    // their current state.
                    if (!url.isNullOrEmpty()) {
                        Glide.with(fragment.baseActivity!!).load(url).into(binding.photoView)
                        binding.saveButton.setTextColor(Color.WHITE)
                        binding.label.visibility = View.VISIBLE
                        binding.photoView.setOnScaleChangeListener(
                                EditorCallbackAdapter(fragment)
                        )
                    }
                }

                KeyPeopleRepository.observePeople().observe(fragment.viewLifecycleOwner, DashboardObserver2(fragment, 4))


                // The fragment's single watcher goes on all four editors, and only after they have
                // been filled above.
                with(fragment.textWatcher) {
                    binding.surnameEditor.setTextChangedListener(this)
                    binding.emailEditor.setTextChangedListener(this)
                    binding.nameEditor.setTextChangedListener(this)
                    binding.phoneEditor.setTextChangedListener(this)
                }
            }
            else -> {
                val binding = ref as CardListBinding
                val metrics = arg as DisplayMetrics
                @Suppress("UNCHECKED_CAST")
                val items = data as List<Theme>?
                    if (items.isNullOrEmpty().not() && items != null) {
                        // The list is non-empty here, so the strip hides only when there is
                        // exactly one theme.
                        binding.recyclerView.visibility = if (items.size <= 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        with(binding.recyclerView) {
                            // The two sizes are 15 dp and 17 dp in pixels, so at a density of 2.0
                            // they become 30 and 34.
                            adapter = ThemeAdapter(items,
                                null,
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, metrics).toInt(),
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, metrics).toInt())
                        }
                    }

            }
        }
    }
}
