/*
 * Shows a list of image URLs, one image per row, loaded through Glide with shared request options.
 * Each created holder gets the onMoreClick callback. Each bound image gets a click listener built
 * around its holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBindingBase
import com.garroro.android.util.GlideRequestOptions
import com.garroro.android.ui.fragment.dashboard.ActionClickListener
import com.garroro.android.ui.viewholders.menu.ClickableViewHolder
import com.bumptech.glide.Glide

class UrlImageAdapter(
    val urls: List<String>,
    val onMoreClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = urls.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ClickableViewHolder
        val url = urls[position]

        // Here we'll use Glide to load and display the image
        val binding = viewHolder.binding
        // Glide is tied to the image view's context, and the loaded image replaces whatever the
        // reused view showed before.
        Glide.with(binding.imageView.context)
            .load(url)
            .apply(GlideRequestOptions.requestOptions())
            .into(binding.imageView)

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        binding.imageView.setOnClickListener(ActionClickListener(viewHolder, 11))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ImageBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback goes to the holder, not to any single row.
        return ClickableViewHolder(binding, onMoreClick)
    }
}
