/*
 * Holds a form input binding plus three callbacks for a gallery widget row: selection with a
 * position, a plain click, and removal that receives the holder itself; nothing here invokes them.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.databinding.FormInputBinding

class WidgetGalleryViewHolder2(
    val binding: FormInputBinding,
    val onItemSelected: (item: WidgetsWithGallery, position: Int) -> Unit,
    val onItemClick: (item: WidgetsWithGallery) -> Unit,
    val onItemRemoved: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
