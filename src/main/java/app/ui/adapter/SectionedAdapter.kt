/*
 * Flattens KeyPeopleAdapter's groups and people into one list in which each kept group adds a
 * header row followed by its members, then binds those rows to header or person holders.
 * getItemCount rebuilds sectionStarts, which maps a header's adapter position to its group index.
 * isSectionHeader, resolveSection, getItemViewType and onBindViewHolder all read that map, so they
 * are correct only after a count taken on the current data. The class casts itself to
 * KeyPeopleAdapter, so any other subclass fails with ClassCastException.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garroro.android.util.GlideRequestOptions
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.ClickActionListener
import com.garroro.android.ui.viewholders.EventClickListener
import com.garroro.android.ui.viewholders.ListItemViewHolder as KeyPersonViewHolder
import com.garroro.android.ui.viewholders.NavTextViewHolder
import app.ui.adapters.KeyPeopleAdapter
import com.bumptech.glide.Glide
import java.util.Locale

abstract class SectionedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var layoutManager: GridLayoutManager? = null
    // keys are kept in ascending order, which resolveSection relies on
    val sectionStarts = ArrayMap<Int, Int>()
    /**
     * When true, groups with no people still get a header row.
     */
    var showEmptySections = false

    /**
     * Returns the group index and the index within that group for a non-header row by finding the
     * last header position below position. With headers at 0 and 3, position 4 gives start 3, so
     * the result is the group stored at 3 and index 4 - 3 - 1 = 0; position 1 stops at 3 and gives
     * the group at 0 and index 0.
     */
    fun resolveSection(position: Int): IntArray {
        synchronized(sectionStarts) {
            var start = -1
            for (sectionStart in sectionStarts.keys) {
                if (position > sectionStart) {
                    start = sectionStart
                } else {
                    break
                }
            }
            return intArrayOf(sectionStarts[start]!!, position - start - 1)
        }
    }

    fun isSectionHeader(position: Int) : Boolean {
        return sectionStarts[position] != null
    }

    /**
     * Each call clears and refills sectionStarts. With group A of two people, B of none and C of
     * one, and showEmptySections false, A's header goes at 0, B is skipped, C's header goes at 3,
     * and the count is 5.
     */
    override fun getItemCount(): Int {
        sectionStarts.clear()
        var ret = 0
        val adapter = this as KeyPeopleAdapter
        for (i in adapter.groups.indices) {
            val group = adapter.groups[i]
            val sectionItems = adapter.people.filter { it.groupId == group.id }
            val sectionItemCount = sectionItems.size
            if (!showEmptySections && sectionItemCount <= 0) {
                continue
            }
            sectionStarts[ret] = i
            ret += sectionItemCount + 1
        }
        return ret
    }

    override fun getItemViewType(position: Int): Int {
        if (isSectionHeader(position)) {
            return VIEW_TYPE_HEADER
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * Grid params are replaced with staggered params so isFullSpan can be set, while existing
     * staggered params are edited in place; the result is written back to itemView at the end.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        var layoutParams: StaggeredGridLayoutManager.LayoutParams? = null
        if (holder.itemView.layoutParams is GridLayoutManager.LayoutParams) {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        }
        // A header takes its title from the group stored at this position, so the holder must be a
        // NavTextViewHolder.
        if (isSectionHeader(position)) {
            layoutParams?.isFullSpan = true
            val sectionInfo = sectionStarts[position]!!
            val adapter = this as KeyPeopleAdapter
            val navTextViewHolder = holder as NavTextViewHolder
            val sectionItems = adapter.groups[sectionInfo]
            navTextViewHolder.binding.text.setTxt(sectionItems.title)
        } else {
            layoutParams?.isFullSpan = false
            val sectionInfo = resolveSection(position)
            val itemSection = sectionInfo[0]
            val itemPosition = sectionInfo[1]
            val adapter = this as KeyPeopleAdapter
            val sectionItems = adapter.groups[itemSection]
            val holder = holder as KeyPersonViewHolder

            val people = adapter.people.filter { it.groupId == sectionItems.id }
            val item = people[itemPosition]

            val b = holder.binding
            val activity = b.root.context as BaseActivity

            // A person with id 0 or below is the add-person row: it gets no edit or delete
            // controls, a plus sign instead of initials, and the add_person label.
            val editable = activity.isRatingEligible() && item.id > 0

            val vis1 = if (editable) View.VISIBLE else View.GONE
            b.deleteView.visibility = vis1
            val vis2 = if (activity.isRatingEligible() && item.id > 0) View.VISIBLE else View.GONE
            b.editView.visibility = vis2

            // The image is cleared first so a recycled holder does not keep the previous person's
            // avatar while Glide loads or while initials are shown.
            b.avatarView.setImageDrawable(null)
            val url = item.url
            if (url.isNullOrEmpty() || item.id <= 0) {
                b.avatarView.setBackgroundTintList(ColorStateList.valueOf(activity.guestStats.color1Exact))
                b.avatarView.refreshDrawableState()

                b.initialsView.setTextColor(activity.guestStats.color1Exact.contrastingTextColor())
                b.initialsView.setVisibility(View.VISIBLE)
                if (item.id > 0) {
                    b.initialsView.text =
                        activity.getString(R.string.format_names, item.firstName ?: "", item.lastName ?: "").substring(0, 1)
                            .uppercase(Locale.getDefault())
                    b.initialsView.textSize = 80f
                } else {
                    b.initialsView.text = "+"
                    b.initialsView.textSize = 40f
                }
            } else {
                Glide.with(activity)
                    .load(url)
                    .apply(GlideRequestOptions.avatarOptions())
                    .into(b.avatarView)
                b.initialsView.setVisibility(View.GONE)
            }

            val textColor = activity.guestStats.color1Exact.contrastingTextColor()
            b.nameView.setTextColor(textColor)
            b.subtitleView.setTextColor(textColor)

            if (item.id > 0) {
                b.nameView.text =
                    activity.getString(R.string.format_names, item.firstName ?: "", item.lastName ?: "")
                b.subtitleView.text = item.title
            } else {
                b.nameView.text = activity.getString(R.string.add_person)
                b.subtitleView.text = ""
            }
            val deleteClickListener = ClickActionListener(holder, item, 2)
            b.deleteView.setOnClickListener(deleteClickListener)

            val changeClickActionListener = EventClickListener(3, holder, item)
            b.editView.setOnClickListener(changeClickActionListener)

            val clickDispatcher = ClickDispatcher(6, item, holder)
            b.rootLayout.setOnClickListener(clickDispatcher)
        }

        layoutParams?.let {
            holder.itemView.layoutParams = it
        }
    }

    /**
     * Passes straight to the base class, which ignores payloads and calls the two-argument
     * onBindViewHolder, so every partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        const val VIEW_TYPE_ITEM = -1
        const val VIEW_TYPE_HEADER = -2
    }
}
