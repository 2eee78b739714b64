/*
 * Shows gallery items as square images that Glide loads from each item's url, and reports taps to
 * an optional listener by adapter position. Each bind attaches a ClickActionListener with action 0
 * holding this adapter and the holder, and it looks up the position when the click happens.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SquareImageBaseBinding
import com.garroro.android.R
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import com.bumptech.glide.Glide

class WidgetGalleryAdapter(private val images: List<WidgetsGalleryItems>) :
    RecyclerView.Adapter<WidgetGalleryAdapter.GalleryViewHolder>() {

    /**
     * When this is null, taps on images do nothing.
     */
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    inner class GalleryViewHolder(val binding: SquareImageBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = images.size


    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = images[position]
        holder.binding.let {
            Glide.with(holder.binding.imageView.context).load(item.url).into(it.imageView)
            // The position is not captured here, so a recycled or moved holder still reports its
            // current position.
            holder.binding.imageView.setOnClickListener(ClickActionListener(0,this,holder))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {

        val binding: SquareImageBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.list_item_gallery_widget, parent, false
        )
        return GalleryViewHolder(binding)
    }
}
