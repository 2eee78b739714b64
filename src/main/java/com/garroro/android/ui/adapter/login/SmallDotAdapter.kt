/*
 * Draws a row of three dots, tinting the one at selectedPosition white and the others with the
 * create_account_button color.
 */
package com.garroro.android.ui.adapter.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import app.databinding.IconBaseBinding as ListItemSmallDotBinding
import com.garroro.android.ui.viewholders.SmallDotViewHolder
import androidx.core.content.ContextCompat

class SmallDotAdapter : RecyclerView.Adapter<SmallDotViewHolder>() {

    /**
     * Starts on the first dot. Assigning it does not rebind anything, so the caller must notify
     * the adapter for the white tint to move.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: SmallDotViewHolder, position: Int) {
        // For example, with selectedPosition 1 only the middle dot is tinted white.
        val selected = selectedPosition == position
        holder.binding.imageView.apply {
            backgroundTintList = ColorStateList.valueOf(
                if (selected)
                    Color.WHITE
                else
                    ContextCompat.getColor(context, R.color.create_account_button)
            )
            // Asks the view to recompute its drawable state after the tint change.
            refreshDrawableState()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallDotViewHolder {
        val binding: ListItemSmallDotBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_small_dot, parent, false
        )
        return SmallDotViewHolder(binding)
    }

}
