/*
 * Binds the key-people menu row and fills its picture strip. bind tints the row from the
 * activity's color, applies the navigation font when present, sets the section name and its
 * contrasting color, observes the groups stream through a GroupAccessObserver, and sets a row
 * click listener. updateKeyPeople takes the people that have a picture URL and shows them in a
 * horizontal strip whose width depends on how many there are. Each tapped picture reports the
 * section's menu type through onMenuClick.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTextBinding
import app.model.KeyPerson
import app.model.Section
import app.ui.adapter.UrlImageAdapter
import com.garroro.android.contrastingTextColor
import com.garroro.android.withAlpha
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.fragment.dashboard.MultiActionClickListener
import com.garroro.android.ui.fragment.dashboard.GroupAccessObserver
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuKeyPeopleViewHolder(
    val binding: RecyclerTextBinding,
    val onMenuClick: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {

    companion object {
        @JvmStatic
        fun updateKeyPeople(holder: MenuKeyPeopleViewHolder, context: BaseActivity, section: Section, keyPeople: List<KeyPerson>?) {
            // url is nullable here, so people with a null URL and people with an empty URL are
            // both dropped.
            val list = keyPeople?.filter { person -> !person.url.isNullOrEmpty() }
            with(holder.binding) {
                // The image strip is only shown when there are at least two pictures
                if (list.isNullOrEmpty() || list.size == 1) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The filter has already removed null URLs, so the empty-string fallback only
                    // satisfies the type.
                    val values = list.map { it.url ?: "" }
                    recyclerView.adapter = UrlImageAdapter(values) {
                        holder.onMenuClick(section.menuType)
                    }
                    val adapter = recyclerView.adapter
                    // More than five pictures: let the layout constrain the width instead of wrapping
                    if ((adapter?.itemCount ?: 0) > 5) {
                        // Both branches assign a width because the holder is reused; without the
                        // else branch, a row that once showed six pictures would keep width 0 when
                        // rebound with three.
                        val lp = recyclerView.layoutParams
                        lp.width = 0
                        // Reassigning layoutParams after changing the width makes the view take
                        // the new size.
                        recyclerView.layoutParams = lp
                    } else {
                        val lp = recyclerView.layoutParams
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        recyclerView.layoutParams = lp
                    }
                }
            }
        }
    }

    override fun bind(section: Section) {
        with(binding) {
            // The context is cast to BaseActivity to read its color, guest fonts and observation
            // data.
            val context = binding.nameText.context as BaseActivity
            val bgColor = context.guestStats.color
            val textColor = bgColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
            val colors = intArrayOf(bgColor.withAlpha(0.7f), bgColor)
            rootLayout.backgroundTintList = ColorStateList(states, colors)
            val guest = context.guests.find { it.type == FontTypes.NAV.type }
            guest?.let { g -> nameText.setFont(g) }
            nameText.setSectionText(section)
            nameText.setTextColor(textColor)
            // The groups stream takes no event id, unlike the gallery and stories streams.
            rowObservation.observe(KeyPeopleRepository.observeGroups(), context, GroupAccessObserver(1, this@MenuKeyPeopleViewHolder, context, section))
            rootLayout.setOnClickListener(MultiActionClickListener(6, this@MenuKeyPeopleViewHolder, section))
        }
    }
}
