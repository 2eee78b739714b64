/*
 * Shows theme designers as cards with an image, a lowercased name and a line of text, and routes
 * card taps to a DesignerSelectionListener. Each holder is built with the parent's context and the
 * listener. onBindViewHolder loads the image with Glide using the shared request options, then
 * fills in the card.
 */
package com.garroro.android.ui.adapter.dashboard

import app.ui.adapter.ClickHandler
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.viewholders.ListenerViewHolder
import com.bumptech.glide.Glide
import app.databinding.EventCardBinding
import com.garroro.android.util.GlideRequestOptions
import app.model.ThemeDesigner
import java.util.Locale

class ThemeDesignerAdapter(
    private val items: List<ThemeDesigner>,
    private val listener: DesignerSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<EventCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_theme_designer,
            parent,
            false
        )
        return ListenerViewHolder(
            binding,
            parent.context,
            listener
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelHolder = holder as ListenerViewHolder
        val data = items[position]
        val ctx = modelHolder.context
        modelHolder.binding.apply {

            val options = GlideRequestOptions.requestOptions()
            Glide.with(ctx).load(data.url)
                .apply(options)
                .into(image)
            // The cast requires the divider's background to be a GradientDrawable; otherwise
            // binding throws ClassCastException.
            val color = ContextCompat.getColor(ctx, R.color.admin_section_color_alpha)
            (divider.background as GradientDrawable).setColor(color)
            // Lowercasing follows the device locale, so the result can differ by language, as with
            // the dotted and dotless i in Turkish.
            val display = data.name.lowercase(Locale.getDefault())
            footer.text = display
            host.text = data.text
            title.visibility = View.GONE
            divider.visibility = View.GONE
            // Inside apply, this refers to the row's binding, so the handler receives the binding,
            // the holder and the designer.
            root.setOnClickListener(
                ClickHandler(
                    2,
                    this,
                    modelHolder,
                    data
                )
            )
        }
    }


    override fun getItemCount() = items.size

    /** The designers shown, in list order. */
    val designers: List<ThemeDesigner> get() = items

    /**
     * Called with a designer's name, its index, and whether it is now checked.
     */
    interface DesignerSelectionListener {
        fun onDesignerSelected(designerName: String, index: Int, checked: Boolean)
    }
}
