/*
 * Adapts a list of strings for a spinner, with separate layouts for the closed view and the
 * dropdown rows. Both views set the item text themselves on the inflated text view.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.garroro.android.R

class SpinnerAdapter(context: FragmentActivity, items: ArrayList<String>) :
    ArrayAdapter<String>(
        context,
        R.layout.awesome_spinner_item,
        items
    ) {
    init {
        // Dropdown rows use their own layout instead of the closed spinner's.
        setDropDownViewResource(R.layout.awesome_spinner_dropdown_item)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires each layout's root view to be an AppCompatTextView, or it throws
        // ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as AppCompatTextView
        view.text = getItem(position)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as AppCompatTextView
        view.text = getItem(position)
        return view
    }
}
