/*
 * Shows the added photos followed by one extra slot used to add more. A null item stands for that
 * slot at the end. The adapter binds it as a placeholder with an overlay, and a click on it calls
 * onAddClick. Clicks on real photos call onPhotoClick with their position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SquareImageBinding as ListItemGallerySettingsBinding
import com.garroro.android.R
import com.garroro.android.model.LocalImageFileInfo
import com.bumptech.glide.Glide

class PhotoGalleryAdapter(
     val photoListener: PhotoClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val photos = mutableListOf<LocalImageFileInfo>()

    fun addPhotos(photos: ArrayList<LocalImageFileInfo>) {
        // Appends to the existing photos rather than replacing them, then refreshes the whole
        // list.
        this.photos.addAll(photos)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the add slot. With 3 photos there are 4 rows, and row 3 binds null.
     */
    override fun getItemCount() = photos.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = if (position == photos.size) null else photos[position]
        (holder as PhotoViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemGallerySettingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoViewHolder(binding)
    }

    interface PhotoClickListener {
        fun onPhotoClick(position: Int)
        fun onAddClick()
    }

    inner class PhotoViewHolder(val binding: ListItemGallerySettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocalImageFileInfo?) {
            if (item == null) {
                // The add slot shows a plain colour with the overlay visible.
                binding.photoImage.setImageResource(R.color.section_header)
                binding.overlayImage.visibility = View.VISIBLE
            } else {
                binding.overlayImage.visibility = View.GONE
                // Photos hide the overlay and load asynchronously from their file URI through
                // Glide.
                Glide.with(binding.photoImage.context).load(item.fileUri).into(binding.photoImage)
            }

            // The empty last slot adds a photo, the others report their position.
            binding.photoImage.setOnClickListener {
                if (item == null) {
                    photoListener.onAddClick()
                } else {
                    // Because the add slot is last, a photo's adapter position equals its index in
                    // photos.
                    photoListener.onPhotoClick(adapterPosition)
                }
            }
        }
    }
}
