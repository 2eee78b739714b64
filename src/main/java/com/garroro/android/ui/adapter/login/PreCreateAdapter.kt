/*
 * Shows three fixed drawables in a RecyclerView, one per row, each row inflated from
 * list_item_pre_create with its image picked from imageResIds by position.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import app.databinding.ImageBindingBase2 as ListItemPreCreateBinding
import com.garroro.android.ui.viewholders.PreCreateViewHolder

class PreCreateAdapter : RecyclerView.Adapter<PreCreateViewHolder>() {

    /**
     * Hard-coded to match the three entries of imageResIds, so the two must change together or
     * binding indexes past the end of the list.
     */
    override fun getItemCount() = 3

    override fun onBindViewHolder(holder: PreCreateViewHolder, position: Int) {
        holder.binding.imageView.setImageResource(imageResIds[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreCreateViewHolder {
        val binding: ListItemPreCreateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_pre_create, parent, false
        )
        return PreCreateViewHolder(binding)
    }

    /**
     * List order is display order: position 0 shows pre_create1.
     */
    val imageResIds: List<Int> =
        listOf(
            R.drawable.pre_create1,
            R.drawable.pre_create2,
            R.drawable.pre_create3
        )
}
