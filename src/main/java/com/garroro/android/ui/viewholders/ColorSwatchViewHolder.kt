/*
 * Binds a header row that shows an icon glyph and a title, then lays out the widget's
 * comma-separated hex colors as filled circles, four per row. The glyph comes from the widget's
 * hex icon code, with a star as fallback. Highlighting switches the text color from black to the
 * activity's accent color. The expanded flag and showPrimaryIcon decide which text views are
 * visible. The root is cleared and rebuilt on every bind, so rows, image views and swatch bitmaps
 * are recreated each time the holder is reused.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import app.databinding.HeaderBindingBase
import app.icons.IconCatalog

class ColorSwatchViewHolder(val binding: HeaderBindingBase, val highlighted: Boolean, val showPrimaryIcon: Boolean) : BaseWidgetViewHolder2(binding){

    /**
     * The subtitle's context is cast to BaseActivity, so binding this holder in any other context
     * throws ClassCastException.
     */
    val activity = binding.subtitle.context as BaseActivity
    override fun bind(widget: WidgetsWithGallery, expanded: Boolean) {

        // The icon string is parsed as a base-16 code point, so 2605 becomes the character U+2605;
        // text that is not hex throws NumberFormatException.
        binding.title.text = if (widget.widgets.icon != null) widget.widgets.icon!!.toInt(16).toChar().toString()
        else IconCatalog.IconRegistry.star

        binding.title.setTextColor(if (highlighted) activity.guestStats.accentColor else Color.BLACK)

        val titleView = binding.title
        val subtitleView = binding.subtitle
        // When collapsed, both views are hidden; when expanded, the subtitle is shown, and the
        // title is shown only if showPrimaryIcon is set.
        if (expanded) {
            subtitleView.visibility = View.VISIBLE
            if (showPrimaryIcon){
                titleView.visibility = View.VISIBLE
            }else{
                titleView.visibility = View.GONE
            }
        } else {
            subtitleView.visibility = View.GONE
            titleView.visibility = View.GONE
        }
        subtitleView.text = widget.widgets.title.nullToEmpty()
        // first throws NoSuchElementException when no guest font has the SUB_SMALL type.
        val guest = activity.guests.first { it.type == FontTypes.SUB_SMALL.type }
        subtitleView.setFont(guest)
        subtitleView.setTextColor(if (highlighted) activity.guestStats.accentColor else Color.BLACK)

        with(binding.root){
            removeAllViews()
            // Empty entries are dropped, so a null or empty colors string yields no swatches.
            val colors = (widget.widgets.rgb ?: "").split(",").filter { it.isNotEmpty() }

            val colorSize = activity.resources.getDimension(R.dimen.color_details_size).toInt()
            //row of four colors
            val sidePadding = (binding.container.paddingLeft + binding.container.paddingRight)
            // This is the gap between four swatches: with a width of 1080, padding of 40 and
            // colorSize 200 it is (1080 - 40 - 800) / 3 = 80 px, used as the left margin and
            // halved as the bottom margin.
            val margin = (activity.resources.displayMetrics.widthPixels - sidePadding - (colorSize * 4)) / 3
            // Integer division plus one: 5 colors give 2 rows, exactly 4 colors also give 2 rows
            // with the second left empty, and 0 colors give one empty row.
            val rows = (colors.size / 4) + 1
            for (i in 0 until rows){

                //add Horizontal linear layout
                val rowLayout = LinearLayout(activity)
                addView(rowLayout)

                // The cast works because addView gave the row the parent's default layout params.
                val layoutParams = rowLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = LinearLayout.LayoutParams.MATCH_PARENT.toFloat()
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                rowLayout.layoutParams = layoutParams

                //add Columns
                for (j in 0 until 4){
                    // The index is flattened row by row: row 1, column 2 maps to color 6.
                    val itemPosition = i * 4 + j

                    //check if we passed the end of the list
                    if (itemPosition >= colors.size) break

                    val image = ImageView(activity)
                    rowLayout.addView(image)
                    val imageLayoutParams = image.layoutParams as LinearLayout.LayoutParams
                    imageLayoutParams.run {
                        // The first column has no left margin, so each row starts flush with the
                        // container.
                        leftMargin = if (j != 0) margin else 0
                        bottomMargin = margin / 2
                        height = colorSize
                        width = colorSize
                    }
                    image.layoutParams = imageLayoutParams
                    // Entries are stored without a leading #; Color.parseColor throws
                    // IllegalArgumentException on a malformed entry.
                    val color = Color.parseColor("#" + colors[itemPosition])
                    val bitmap = Bitmap.createBitmap(colorSize, colorSize, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).apply {
                        val paint = Paint()
                        paint.isAntiAlias = true
                        paint.setColor(color)
                        //to paint in the middle we divide diameter by half to get radius
                        val radius = (colorSize / 2).toFloat()
                        drawCircle (radius, radius, radius, paint);
                    }
                    image.setImageBitmap(bitmap)
                }

            }
        }




    }
}
