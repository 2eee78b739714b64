/*
 * Shows a fixed row of five drawable images loaded with Glide, with only the middle three visible.
 * Each row uses a LoginOptionViewHolder holding the adapter's LoginStepListener, and Glide's load
 * result goes to an ImageLoadedListener for the same holder.
 */
package com.garroro.android.ui.adapter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOnlyBinding
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.android.ui.viewholders.ImageLoadedListener
import com.garroro.android.ui.viewholders.LoginOptionViewHolder
import com.bumptech.glide.Glide

class DemoThemeAdapter(
    private val listener: LoginStepListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw resource ids; the number of entries sets the item count, and one id may appear more than
     * once.
     */
    private val drawableIds = intArrayOf(
        2131165413,
        2131165413,
        2131165412,
        2131165414,
        2131165413
    )

    override fun getItemCount(): Int {
        return drawableIds.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageId = drawableIds[position]
        // Positions 1 to 3 are shown, while 0 and 4 stay INVISIBLE and so still take up their
        // space in the layout.
        val visibility = if (position in 1..3) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        val vh = holder as LoginOptionViewHolder
        val imageView = vh.binding.imageView

        Glide.with(imageView.context)
            .load(imageId)
            .listener(ImageLoadedListener(vh))
            .into(imageView)

        // Set on every bind, so a recycled view does not keep the visibility of its old position.
        imageView.visibility = visibility
        imageView.setOnClickListener(EditorClickListener(vh, 8))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ImageOnlyBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_demo_theme, parent, false, null
        )
        return LoginOptionViewHolder(binding, listener)
    }

    interface LoginStepListener {
        fun onThemeSelected(position: Int)
        fun onCloseRequested()
    }
}
