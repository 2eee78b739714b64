/*
 * Backs a spinner that offers seven fixed color keys, each shown with a round swatch tinted from
 * the hosting activity's guestStats. The closed spinner shows the constructor's title beside the
 * selected swatch, while dropdown rows keep the key text that ArrayAdapter binds into R.id.title.
 * colorFor is the lookup both view methods share, and it needs the adapter's context to be a
 * BaseActivity.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity

/**
 * The keys go through toMutableList so the adapter holds a resizable list; the array constructor
 * would wrap a fixed-size list that rejects add and remove.
 */
class ColorSpinnerAdapter(context: Context, private val title: String) : ArrayAdapter<String>(
    context,
    R.layout.spinner_color_round,
    R.id.title,
    arrayOf("color_overlay", "color_text_body", "color_1_exact", "color_app_text_title", "color_3_light", "color_4_accent",
        "color_text_on_band").toMutableList()) {

    init {
        setDropDownViewResource(R.layout.spinner_color_dropdown)
    }

    /**
     * Returns 0, a fully transparent color, for null or any string outside the seven keys, so such
     * a row gets an invisible swatch.
     */
    fun colorFor(key: String?) : Int {
        key ?.let {
            return when (key) {
                "color_overlay" -> (context as BaseActivity).guestStats.colorOverlay
                "color_text_body" -> (context as BaseActivity).guestStats.colorTextBody
                "color_1_exact" -> (context as BaseActivity).guestStats.color1Exact
                "color_app_text_title" -> (context as BaseActivity).guestStats.colorAppTextTitle
                "color_3_light" -> (context as BaseActivity).guestStats.color3Light
                "color_4_accent" -> (context as BaseActivity).guestStats.color4Accent
                "color_text_on_band" -> (context as BaseActivity).guestStats.colorTextOnBand
                else -> 0
            }
        }
        return 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: ConstraintLayout = super.getDropDownView(position, convertView, parent) as ConstraintLayout
        val circle = view.findViewById<View>(R.id.circle)!!
        circle.backgroundTintList = ColorStateList.valueOf(colorFor(getItem(position)))
        circle.refreshDrawableState()
        return view
    }

    /**
     * After the base class binds the key text, it is overwritten with the fixed title, so the
     * closed spinner never shows the raw key.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: ConstraintLayout = super.getView(position, convertView, parent) as ConstraintLayout
        val titleTV = view.findViewById<TextView>(R.id.title)!!
        titleTV.text = title
        val circle = view.findViewById<AppCompatImageView>(R.id.circle)!!
        circle.backgroundTintList = ColorStateList.valueOf(colorFor(getItem(position)))
        circle.refreshDrawableState()
        return view
    }
}
