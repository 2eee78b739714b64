/*
 * Offers a fixed set of four invite types as cells and highlights the cell whose position equals
 * selectedType. Position 1 shows the supplied bitmap, 2 shows photoUri, 3 shows photoLabel and 0
 * shows no content. Each view holder gets an InviteTypeListenerBridge, which updates selectedType
 * and previousType and redraws the old cell when a type is picked.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.InviteEditFragment
import com.garroro.android.ui.viewholders.InvitePhotoViewHolder
import app.databinding.PhotoItemBinding2 as ListItemInviteTypeBinding

class InviteTypeAdapter(
    val photo: Bitmap?,
    selectedType: Int,
    editListener: InviteTypeListener
) : RecyclerView.Adapter<InvitePhotoViewHolder>() {
    val listener: InviteTypeListener = editListener
    var selectedType = selectedType
    /**
     * selectedType and previousType start out equal; previousType remembers the highlighted
     * position so the bridge can rebind that cell after a change.
     */
    var previousType = selectedType
    var photoUri: Uri? = null
    var photoLabel: String? = null

    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: InvitePhotoViewHolder, position: Int) {
        when (position) {
            1 -> holder.bindContent(photo, position == selectedType)
            2 -> holder.bindContent(null, position == selectedType, photoUri)
            3 -> holder.bindContent(null, position == selectedType, null, photoLabel)
            else -> holder.bindContent(null, position == selectedType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitePhotoViewHolder {
        val binding: ListItemInviteTypeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_invite_type, parent, false
        )
        // Without a photo, the holder gets fixed fallback numbers in place of the bitmap's width
        // and height.
        return InvitePhotoViewHolder(binding, photo?.width ?: -2, photo?.height ?: -1, InviteTypeListenerBridge(this))
    }

    interface InviteTypeListener {
        fun onTypeSelected(type: Int)
        fun onPhotoSelected(photo: Bitmap)
    }
}
