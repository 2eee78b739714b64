/*
 * Lists gallery source names, each row showing the name in lowercase under a label chosen by
 * whether the name is exactly Camera.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import com.garroro.android.ui.activity.PermissionsActivity
import java.util.Locale
import app.databinding.AbstractTwoTextBinding

class GalleryAdapter internal constructor(context: PermissionsActivity, private val items: Array<String>) :
    ArrayAdapter<String>(context, R.layout.list_item_gallery, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        val b = DataBindingUtil.inflate<AbstractTwoTextBinding>(
            LayoutInflater.from(context),
            R.layout.list_item_gallery,
            parent,
            false
        )

        b.textTwo.text = items[position].lowercase(Locale.US)
        // The match is case-sensitive and uses the original item, not the lowercased text.
        if (getItem(position) == "Camera") {
            b.textOne.setText(R.string.awesome_camera)
        } else {
            b.textOne.setText(R.string.awesome_image_file)
        }

        return b.root
    }
}
