/*
 * Updates a stories row's horizontal image list each time the observed story list changes. Stories
 * without an image URL are dropped, and the list is shown only when at least two remain. Tapping
 * an image or the list passes the section's menu type to the holder's listener.
 */
package com.garroro.android.ui.viewholders.menu

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Section
import app.model.Story
import app.ui.adapter.UrlImageAdapter
import com.garroro.android.ui.base.BaseActivity

class MenuStoriesObserver(
    private val viewHolder: MenuStoriesViewHolder,
    private val context: BaseActivity,
    private val section: Section
) : Observer<List<Story>?> {
    override fun onChanged(t: List<Story>?) {
        // Only stories that have an image are shown
        val stories = t?.filter { !it.imageUrl.isNullOrEmpty() }
        val binding = viewHolder.binding
        // Null, empty and single-story lists all hide the list; for example, three stories of
        // which two have images still show it.
        if (!stories.isNullOrEmpty() && stories.size != 1) {
            binding.recyclerView.visibility = View.VISIBLE
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The filter already removed null URLs, so the empty-string fallback only satisfies
            // the type.
            recyclerView.adapter = UrlImageAdapter(stories.map { it.imageUrl ?: "" }) {
                viewHolder.listener(section.menuType)
            }
            recyclerView.setOnClickListener { viewHolder.listener(section.menuType) }
            // More than five items: width 0, otherwise the list wraps its content
            if ((recyclerView.adapter?.itemCount ?: 0) > 5) {
                val layoutParams = recyclerView.layoutParams
                layoutParams.width = 0
                recyclerView.layoutParams = layoutParams
            } else {
                val layoutParams = recyclerView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                recyclerView.layoutParams = layoutParams
            }
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

}
