/*
 * Fills the sub-event header: an RSVP label, a date badge, a time line, the title, the host, and
 * address, phone and link rows, plus back and close buttons, each wired to its own click listener.
 * bindSubEvent does all view work inside one coroutine on the main dispatcher. Each optional row
 * appears only when its source field is non-empty. The date badge appears only when timeStart is
 * non-null and non-zero, and the time text built in that branch also decides whether the time row
 * shows. The badge tint comes from the activity's primary or secondary color, chosen by lightness,
 * and the badge text uses a color that contrasts with that tint.
 */
package com.garroro.android.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.databinding.ProfileHeaderBinding
import com.garroro.android.FontRegistry.FontLookup as FontRegistry
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.formatDate
import com.garroro.android.formatEventTime
import com.garroro.android.getMediumDateHint
import com.garroro.android.isLightColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.enums.FontTypes
import com.garroro.android.ui.listeners.HeaderTextBinder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetSubEventHeaderViewHolder(
    private val binding: ProfileHeaderBinding,
    val listener: HeaderTextBinder
) : BaseWidgetViewHolder2(binding) {
    /**
     * The context must be a BaseActivity or this cast throws ClassCastException.
     */
    private val activity = binding.nameText.context as BaseActivity

    override fun bindSubEvent(subEvent: SubEvent) {
        GlobalScope.launch(Dispatchers.Main) {
          val b = binding

//      RSVP
            b.nameText.let {
                // first throws NoSuchElementException if activity.guests has no font of the SUB
                // type.
                val font = activity.guests.first { n -> n.type == FontTypes.SUB.type }
                it.setFont(font)
                val textColor = activity.guestStats.secondaryColor
                it.setTextColor(textColor)
                it.setTxt(it.context.getString(R.string.menubar_item_rsvp) + "\t")
                val isRsvpButton = subEvent.isRsvp
                // The RSVP label is shown only for sub-events with isRsvp set, and its click
                // listener is attached in both cases.
                it.visibility = if (isRsvpButton) View.VISIBLE else View.GONE
                it.setOnClickListener(ClickActionListener(this@WidgetSubEventHeaderViewHolder, subEvent, 0))
            }
//      DATE
            var timeText = ""
            // best is true only for a non-null, non-zero timeStart. That guarantee is what lets
            // the !! below succeed.
            val best = subEvent.timeStart.let { t -> t != null && t != 0 }
            b.logoImage.let {
                if (best) {
//                  COLORS
                    val lightness = activity.guestStats.primaryColor
                    // A light primary color would give the badge poor contrast, so the secondary
                    // color is used instead; otherwise the primary color is used.
                    // contrastingTextColor then picks the text color for that tint.
                    val skip = if (isLightColor(lightness)) activity.guestStats.secondaryColor
                    else activity.guestStats.primaryColor
                    val forContrast = skip.contrastingTextColor()
                    it.backgroundTintList = ColorStateList.valueOf(skip)
                    it.refreshDrawableState()
//                  TIME + DATE
                    val start = Date(subEvent.timeStart!! * 1000L)
                    // A null or zero timeEnd passes null as the end to formatEventTime.
                    val end = if (subEvent.timeEnd != null && subEvent.timeEnd != 0) Date(subEvent.timeEnd!! * 1000L) else null
                    timeText = formatEventTime(b.nameText.context, start, end, subEvent.timezone)
                    if (start.time != 0L) {
                        val date = formatDate(getMediumDateHint(), start, subEvent.timezone, b.bodyText.context)
                        // The formatted date is split on newlines. With three lines "a\nb\nc",
                        // footerTextThree gets "A", infoText gets "B" and subtitleText gets "C",
                        // each uppercased.
                        val split = date.split("\\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.isNotEmpty()) b.footerTextThree.text = split[0].uppercase()
                        if (split.size > 1) b.infoText.text = split[1].uppercase()
                        if (split.size > 2) b.subtitleText.text = split[2].uppercase()
                    } else {
                        b.footerTextThree.text = ""
                        b.subtitleText.text = ""
                        b.infoText.text = subEvent.name.substring(0, 1)
                    }
//                  FONT BY COLOR
                    b.infoText.typeface = FontRegistry.loadTypeface(activity.assets, "SF UI Text Thin")
                    // The three badge labels share the contrasting color computed from the tint.
                    b.footerTextThree.setTextColor(forContrast)
                    b.infoText.setTextColor(forContrast)
                    b.subtitleText.setTextColor(forContrast)
//                  CLICK
                    it.setOnClickListener(ClickActionListener2(b, 0))
                    it.visibility = View.VISIBLE
                    b.footerTextThree.visibility = View.VISIBLE
                    b.infoText.visibility = View.VISIBLE
                    b.subtitleText.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout when there
                    // is no start time.
                    it.visibility = View.INVISIBLE
                    b.footerTextThree.visibility = View.INVISIBLE
                    b.infoText.visibility = View.INVISIBLE
                    b.subtitleText.visibility = View.INVISIBLE
                }
            }
//      TIME
            b.footerTextTwo.let {
                val font = FontRegistry.loadTypeface(activity.assets, "Helvetica Neue")
                it.typeface = font
                // timeText stays empty when best is false, which hides the time row.
                it.text = timeText
                val isVisible = timeText.isNotEmpty()
                it.setOnClickListener(ClickActionListener3(b, 0))
                it.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
//      TITLE
            b.bodyText.let {
                val font = activity.guests.first { n -> n.type == FontTypes.SUB_LARGE.type }
                it.setFont(font)
                it.setTextColor(Color.BLACK)
                // The sub-event name fills bodyText in the SUB_LARGE font, with a tab appended.
                it.setTxt(subEvent.name + "\t")
            }
            b.statusText.let {
                it.text = subEvent.host
                // The host row is hidden when host is null or empty.
                val isVisible = !subEvent.host.isNullOrEmpty()
                it.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
//          LOCATION
            if (subEvent.formatAddress().isNotEmpty()) b.titleText.run {
                text = subEvent.formatAddress()
                setOnClickListener(ClickActionListener4(b, 0))
                visibility = View.VISIBLE
            } else b.titleText.visibility = View.GONE
//          BUTTONS
            b.closeButton.setOnClickListener(ItemClickListener(this@WidgetSubEventHeaderViewHolder, subEvent, 0))
//          PHONE
            val isHiddenPhone = subEvent.addressPhone.let { p -> p.isNullOrEmpty() }
            b.menuButton.let {
                if (!isHiddenPhone) {
                    it.setOnClickListener(ActionClickListener(this@WidgetSubEventHeaderViewHolder, subEvent, 0))
                    b.footerText.setOnClickListener(ItemActionClickListener(b, 0))
                    b.footerText.text = subEvent.addressPhone
                    b.footerText.visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                } else {
                    b.footerText.visibility = View.GONE
                    it.visibility = View.GONE
                }
            }
//          LINK
            val isHiddenLink = subEvent.url.let { u -> u.isNullOrEmpty() }
            b.actionButton.let {
                if (!isHiddenLink) {
                    it.setOnClickListener(MultiClickListener(0, this@WidgetSubEventHeaderViewHolder, subEvent))
                    b.extraText.setOnClickListener(ButtonClickListener(b, 0))
                    b.extraText.text = subEvent.url
                    b.extraText.visibility = View.VISIBLE
                    it.visibility = View.VISIBLE
                } else {
                    b.extraText.visibility = View.GONE
                    it.visibility = View.GONE
                }
            }
//          BACK
            b.backButton.setOnClickListener(EventClickListener(0, this@WidgetSubEventHeaderViewHolder, subEvent))
        }
    }

}
