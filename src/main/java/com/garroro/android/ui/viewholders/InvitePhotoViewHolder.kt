/*
 * Holds one tile in a row of invite types, sized to a fixed item width and height, with position 3
 * narrowed to a 5:7 portrait shape. bindContent picks the check icon and title by adapter
 * position. It then fills the background from a uri, otherwise a default URL through Glide,
 * otherwise a bitmap. Positions 2 and 3 also get matrix-change listeners for the image in
 * particular load paths. Tapping the tile or its background shows the selection overlay and
 * reports the position to the optional listener.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.InviteTypeAdapter
import com.garroro.android.ui.adapter.dashboard.InviteTypeListenerBridge
import com.garroro.android.ui.fragment.editor.DelegatingListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.databinding.PhotoItemBinding2
import kotlin.math.roundToInt

class InvitePhotoViewHolder(val binding: PhotoItemBinding2,
                            val itemWidth: Int, val itemHeight: Int,
                            listener: InviteTypeListenerBridge?) : RecyclerView.ViewHolder(binding.root) {

    val listener: InviteTypeAdapter.InviteTypeListener? = listener

    /**
     * Sizes are set here and again on each bind, because a recycled holder may have been narrowed
     * for position 3.
     */
    init {
        binding.background.layoutParams.run {
            height = itemHeight
            width = itemWidth
        }
        binding.title.layoutParams.run{
            width = itemWidth
        }
    }

    fun bindContent(bitmap: Bitmap? = null, selected: Boolean, uri:Uri? = null, defaultUrl: String? = null) = binding.run{

        // For position 3 with itemHeight 700, the width becomes 700 / 7 * 5 = 500; a zero or
        // negative height falls back to itemWidth.
        if (adapterPosition == 3){
            // the email preview keeps a 5:7 aspect ratio
            background.layoutParams.run {
                height = itemHeight
                width = if (itemHeight > 0) (itemHeight * 1.0f / 7 * 5).roundToInt() else itemWidth
            }
            title.layoutParams.run{
                width = if (itemHeight > 0) (itemHeight * 1.0f / 7 * 5).roundToInt() else itemWidth
            }
        }else {
            background.layoutParams.run {
                height = itemHeight
                width = itemWidth
            }
            title.layoutParams.run {
                width = itemWidth
            }
        }
        // Overlay visibility follows selected on every bind; resetControls later forces it visible
        // on a tap.
        checkBackground.isVisible = selected
        icon.isVisible = selected

        // Clearing the drawable for position 1 and other positions keeps a recycled holder from
        // showing another position's icon.
        when(adapterPosition){
            0-> binding.check.setImageResource(R.drawable.ic_play)
            2-> binding.check.setImageResource(R.drawable.ic_photo)
            3-> binding.check.setImageResource(R.drawable.ic_email)
            else -> binding.check.setImageDrawable(null)
        }
        // Positions outside 0 to 3 keep whatever title the view already had.
        when(adapterPosition){
            0-> binding.title.setText(R.string.invite_video_type)
            1-> binding.title.setText(R.string.invite_default_type)
            2-> binding.title.setText(R.string.invite_image_type)
            3-> binding.title.setText(R.string.invite_email_type)
        }
        // A uri takes priority over defaultUrl, which takes priority over bitmap; a null bitmap
        // leaves the image empty.
        if (uri != null){
            Glide.with(background.context).load(uri).into(background)
            if (adapterPosition == 2) {
                background.setOnMatrixChangeListener(CropCallback(this@InvitePhotoViewHolder))
            }
        }
        else if (defaultUrl != null){
            Glide.with(binding.background.context).load(defaultUrl).addListener(object: RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // Glide calls this before the target receives the drawable, so posting defers
                    // the snapshot until after it is set; returning false lets Glide still display
                    // it.
                    binding.background.post(SnapshotRunnable(this@InvitePhotoViewHolder))
                    return false
                }
            }).into(background)
            if (adapterPosition == 3) {
                // Only position 3, loaded from a default URL, gets this listener, built with this
                // holder and 2.
                background.setOnMatrixChangeListener(DelegatingListener(this@InvitePhotoViewHolder, 2))

            }
        }
        else{
            background.setImageBitmap(bitmap)

        }

        // Click listeners are reassigned on every bind, replacing those from a previous binding.
        root.setOnClickListener { resetControls() }
        background.setOnClickListener { resetControls() }
    }

    fun resetControls() {
        with(binding){
            // The delayed transition animates the overlay becoming visible.
            TransitionManager.beginDelayedTransition(layout, null)
            icon.visibility = View.VISIBLE
            checkBackground.visibility = View.VISIBLE


            // adapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed, and it is passed on unchanged.
            listener?.onTypeSelected(adapterPosition)
        }
    }

}
