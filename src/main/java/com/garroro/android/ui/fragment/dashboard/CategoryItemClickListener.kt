/*
 * Handles a pick in a list popup by writing the entry at the clicked position of the supplied list
 * into the binding's host text field, then closing the popup.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import app.databinding.BroadcastBinding

class CategoryItemClickListener(val binding: BroadcastBinding, val list: List<CharSequence>, val popup: ListPopupWindow) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        binding.hostText.text = list.get(position) as CharSequence
        popup.dismiss()
    }
}
