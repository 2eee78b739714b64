/*
 * Sends each value from an androidx.lifecycle Observer to one of seven UI updates chosen by kind,
 * casting target, extra and the value to the types that branch expects. The branches cover a
 * broadcast guest count with proportional dividers, guest filter chips, filling a story editor,
 * rebuilding a sub-event widget list, an elapsed-time display, and two holders that show the last
 * widget's description and first gallery icon. The kind must match the objects passed in, or the
 * casts throw ClassCastException when the first value arrives. Each branch writes into the
 * fragment or views it was given and returns nothing.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.adapters.WidgetListAdapter
import com.garroro.android.R
import com.garroro.android.htmlToPlainText
import com.garroro.android.isNullOrEmptyText
import com.garroro.android.nullToEmpty
import com.garroro.android.ui.adapter.dashboard.RemovableChipAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.editor.EditStoryFragment
import com.garroro.android.ui.fragment.editor.EditorCallbacks
import com.garroro.android.ui.fragment.sections.SubEventCallbacks
import com.garroro.android.ui.fragment.sections.SubEventFragment
import com.garroro.android.ui.viewholders.menu.ElapsedTimeViewHolder
import com.garroro.android.ui.viewholders.menu.MenuUserViewHolder
import com.garroro.android.ui.viewholders.menu.ObservedSectionViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.bumptech.glide.Glide
import app.databinding.BroadcastBinding
import app.databinding.EditStoryBinding
import app.databinding.GuestsListBindingBase
import com.garroro.android.util.GlideRequestOptions
import app.model.Guest
import app.model.Story
import app.model.GuestFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DashboardObserver3(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : Observer<Any?> {

    /**
     * Each call handles one emitted value, and every branch accepts null, treating it as an empty
     * list, a missing story or a missing sub-event.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as BroadcastFragment
                val viewBinding = extra as BroadcastBinding
                val thisCount = value as List<Guest>?
                fragment.apply {
                    // Counts only guests whose login is one of the two accepted codes. The count
                    // is stored on the fragment first because the title and the weights below read
                    // it back from there.
                    activeCount = thisCount?.filter { item ->
                        val state = item.login
                        (state == "A" || state == "B")
                    }?.size ?: 0
                }
                viewBinding.apply {
                    // Both the plural form and the number inserted into it come from activeCount.
                    titleText.text =
                        fragment.resources.getQuantityString(
                            R.plurals.guests_count,
                            fragment.activeCount,
                            fragment.activeCount
                        )
                    val rightDividerParams =
                        rightDivider.layoutParams as ConstraintLayout.LayoutParams
                    // topDivider's horizontal weight is the active count and rightDivider's the rest: 10 guests
                    // with 4 active give 4 and 6; a null list gives 0 and 1.
                    rightDividerParams.horizontalWeight = ((thisCount?.size ?: 1) - fragment.activeCount).toFloat()
                    val topDividerParams =
                        topDivider.layoutParams as ConstraintLayout.LayoutParams
                    topDividerParams.horizontalWeight = fragment.activeCount.toFloat()
                    // With no active guests the avatar takes the admin color and all three
                    // dividers disappear; rightDivider becomes GONE while the other two keep their
                    // space as INVISIBLE.
                    if (fragment.activeCount == 0) {
                        val color = ContextCompat.getColor(avatar.context, R.color.admin_section_color)
                        avatar.imageTintList = ColorStateList.valueOf(color)
                        topDivider.visibility = View.INVISIBLE
                        leftDivider.visibility = View.INVISIBLE
                        rightDivider.visibility = View.GONE
                    } else {
                        val color = ContextCompat.getColor(avatar.context, R.color.broadcast_active)
                        avatar.imageTintList = ColorStateList.valueOf(color)
                        topDivider.visibility = View.VISIBLE
                        leftDivider.visibility = View.VISIBLE
                        rightDivider.visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                val listBinding = target as GuestsListBindingBase
                val fragment = extra as GuestsAllFragment
                val list = value as List<GuestFilter>?
                listBinding.apply {
                    // The empty-state text shows only when there are no filters and the fragment
                    // reports zero guests.
                    val param =
                        if (list.isNullOrEmpty() && fragment.guestCount == 0) View.VISIBLE else View.GONE
                    // This is a safe cast, so with another adapter type the chips are not updated,
                    // while the filters below are still applied.
                    val filterAdapter = filterList.adapter as? RemovableChipAdapter
                    countText.visibility = param
                    filterAdapter?.submitList(list)
                }
                fragment.apply {
                    // Filters are stored before applyFilters runs because that call reads
                    // guestFilters; a null emission clears them.
                    guestFilters = list ?: emptyList()
                    applyFilters()
                }
            }
            2 -> {
                val fragment = target as EditStoryFragment
                val viewBinding = extra as EditStoryBinding
                val newStory = value as Story?
                viewBinding.apply {
                    val viewTitle = titleEditor
                    val viewBody = bodyEditor
                    // Fields are filled only for a non-null story, which also replaces the
                    // fragment's story.
                    newStory?.let {
                        fragment.story = it
                        viewTitle.setText(it.title)
                        // The stored text is HTML and is converted to plain text for the editor.
                        viewBody.setText(it.text?.let { em ->
                            htmlToPlainText(viewBody.context, em)
                        })
                        // The photo, the white caption and the hint appear only when the url is
                        // non-empty.
                        if (!it.url.isNullOrEmpty()) {
                            // baseActivity must be non-null at this point, or the !! throws.
                            Glide.with(fragment.baseActivity!!)
                                .load(it.url)
                                .into(photoView)
                            captionText.setTextColor(Color.WHITE)
                            imageHint.visibility = View.VISIBLE
                            photoView.setOnScaleChangeListener(EditorCallbacks(fragment, 0))
                        }
                    }
                    // The fragment's single watcher is attached to both editors after their text
                    // is set, and it is attached even when the story is null.
                    val contentWatcher = fragment.textWatcher
                    viewBody.setTextChangedListener(
                        contentWatcher
                    )
                    viewTitle.setTextChangedListener(
                        contentWatcher
                    )
                }
            }
            3 -> {
                val fragment = target as SubEventFragment
                val subevent = extra as SubEvent
                val newWidgets = value as List<WidgetsWithGallery>?
                val widgetsAdapter =
                    WidgetListAdapter(
                        newWidgets ?: emptyList(),
                        SubEventCallbacks(fragment, subevent),
                        subevent,
                        true
                    )
                // A new adapter is built and installed on every emission, so the list shows the
                // latest widgets; a null list becomes an empty one.
                fragment.binding.list.adapter = widgetsAdapter
            }
            4 -> {
                val activity = target as BaseActivity
                val view = extra as ElapsedTimeViewHolder
                val subEvent = value as SubEvent?
                val eventDate: String? = activity.mainEvent.date
                // a missing or zero start time falls back to the main event date
                val time: Long = subEvent?.timeStart?.takeIf { it != 0 }?.let {
                    // timeStart is taken as seconds and multiplied by 1000 before the
                    // format-and-parse round trip in the default zone; for example, 90 becomes
                    // 90000 ms.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    simpleDateFormat.parse(simpleDateFormat.format(it * 1000L)).time
                }
                    ?: if (!eventDate.isNullOrEmpty()) {
                        // Otherwise the main event date is parsed as midnight of that day, in the
                        // event's time zone when one is named and in the default zone when it is
                        // not.
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.US
                        ).apply {
                            val zone = activity.mainEvent.timeZone
                            if (!zone.isNullOrEmpty()) {
                                timeZone = TimeZone.getTimeZone(zone) ?: return@apply
                            }
                        }.parse(eventDate).time
                    } else {
                        // With no start time and no event date the result is 0, and then nothing
                        // is shown below.
                        0L
                    }
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                // showElapsedTime always gets the earlier time first: a start of 5000 with now at
                // 3000 passes 3000 then 5000, and a past start passes start then now.
                if (time > calendar.timeInMillis) {
                    view.showElapsedTime(calendar.timeInMillis, time, activity)
                } else if (time != 0L) {
                    view.showElapsedTime(time, calendar.timeInMillis, activity)
                }
            }
            5 -> {
                val holder = target as ObservedSectionViewHolder
                val activity = extra as BaseActivity
                val list = value as List<WidgetsWithGallery?>?
                val items = list?.lastOrNull()
                val itemCount = items?.galleryItems?.size ?: 0

                holder.binding.run {
                    // A text description and at least one gallery item are both required; without
                    // them the description and icon are hidden and the run block exits.
                    if (items?.widgets?.description.isNullOrEmptyText() || itemCount == 0) {
                        description.visibility = View.GONE
                        icon.visibility = View.GONE
                        return@run
                    }

                    description.visibility = View.VISIBLE
                    description.text = items?.widgets?.description.nullToEmpty()
                    icon.visibility = View.VISIBLE

                    // An itemCount above 0 guarantees that the first gallery item exists, and its
                    // url is loaded as the icon.
                    Glide.with(activity)
                        .load(items?.galleryItems?.get(0)?.url)
                        .apply(GlideRequestOptions.iconOptions())
                        .into(icon)
                }
            }
            else -> {
                // This is the same display as kind 5, but for a MenuUserViewHolder; every kind
                // outside 0 to 5 ends up here.
                val holder = target as MenuUserViewHolder
                val activity = extra as BaseActivity
                val list = value as List<WidgetsWithGallery?>?
                val items = list?.lastOrNull()
                val itemCount = items?.galleryItems?.size ?: 0

                holder.binding.run {
                    if (items?.widgets?.description.isNullOrEmptyText() || itemCount == 0) {
                        description.visibility = View.GONE
                        icon.visibility = View.GONE
                        return@run
                    }

                    description.visibility = View.VISIBLE
                    description.text = items?.widgets?.description.nullToEmpty()
                    icon.visibility = View.VISIBLE

                    Glide.with(activity)
                        .load(items?.galleryItems?.get(0)?.url)
                        .apply(GlideRequestOptions.iconOptions())
                        .into(icon)
                }
            }
        }
    }
}
