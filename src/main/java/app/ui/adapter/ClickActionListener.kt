/*
 * Routes a view click to one of four behaviours picked by the action code, casting the two untyped
 * constructor arguments to the types that branch expects. Code 0 forwards a gallery tap to the
 * adapter's listener, 1 resets the editor's count label and icon and then shows the save action, 2
 * likes or dislikes the fragment's theme, and any other code highlights a widget type row and
 * reports it. Arguments that do not match the action code fail their casts with a
 * ClassCastException only when the click happens.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.startup.CreateEventThemeFragment
import com.garroro.android.ui.pickers.WidgetTypeViewHolder
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.WidgetType
import app.databinding.EventEditorBinding

class ClickActionListener(val action: Int,val obj: Any,val obj2: Any): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val adapter = obj as WidgetGalleryAdapter
                val holder = obj2 as WidgetGalleryAdapter.GalleryViewHolder

                // The position is read when the click happens, not when the listener was built, so
                // it follows items that moved since binding.
                adapter.listener?.onItemClick(holder.adapterPosition)
            }

            1 -> {
                val binding = obj as EventEditorBinding
                val deleteChip = binding.countLabel
                val fragment = obj2 as EditSubEventFragment
                val mItem = EditSubEventFragment.ZERO

                deleteChip.text = ""
                binding.iconImage.visibility = View.GONE
                fragment.showSaveAction()
                // The label is cleared and the save action shown before the label's own click is
                // triggered.
                deleteChip.performClick()
            }

            2 -> {
                val fragment = obj as CreateEventThemeFragment
                val viewModel = obj2 as ThemesViewModel
                val position = CreateEventThemeFragment.defaultIndex
                val binding = fragment.binding
                val currentTextColor = binding.actionView.currentTextColor

                // A gray disabled colour on the action view means the theme is not liked yet, so
                // the tap likes it, and any other colour dislikes it.
                if (currentTextColor == ContextCompat.getColor(
                        fragment.context!!, R.color.gray_disabled_color
                    )
                ) {
                    viewModel.likeTheme(fragment.theme.id)
                } else viewModel.dislikeTheme(fragment.theme.id)
            }

            else -> {
                val holder = obj as WidgetTypeViewHolder
                val widgetTypeItem = obj2 as WidgetType
                val type = WidgetTypeViewHolder.VIEW_TYPE

                // The row is highlighted before the listener is told, so the highlight is already
                // set when the listener reacts.
                holder.binding.root.setBackgroundColor(Color.LTGRAY)
                holder.listener.onWidgetTypeSelected(widgetTypeItem)
            }
        }
    }
}
