/*
 * Shows one row per guest access. Each row has a badge with the guest's initial tinted in the
 * activity's accent colour, the guest's full name, an RSVP status button and a nested list of RSVP
 * widgets. Binding a row asks the repository to load that guest's widgets and observes them from
 * the database through a LatestObservation kept per view holder in widgetObservations. The status
 * button's background, text colour, label and typeface all come from the guest's attend code. The
 * code "M" is treated as maybe only when the current user allows it. Every holder is created with
 * the shared selection listener and lifecycle owner.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.garroro.android.ui.base.LatestObservation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.repo.RSVPsRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.DashboardItemViewHolder2
import com.garroro.android.ui.viewholders.GuestContextMenuListener
import com.garroro.android.ui.adapter.dashboard.GuestRsvpAdapter.GuestSelectionListener as GuestSelectionHandler
import app.databinding.ListHeaderBinding
import app.ui.listeners.MultiClickListener
import app.model.GuestAccess

class GuestRsvpAdapter(
    guests: List<GuestAccess>,
    listener: GuestSelectionHandler,
    fragment: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val guests: List<GuestAccess> = guests
    // GuestSelectionHandler is this adapter's GuestSelectionListener under its import alias.
    val listener: GuestSelectionListener = listener
    val lifecycleOwner: LifecycleOwner = fragment
    /**
     * Holds one LatestObservation per view holder, created the first time that holder is bound and
     * reused on each later bind of the same holder.
     */
    private val widgetObservations = HashMap<RecyclerView.ViewHolder, LatestObservation>()

    /**
     * Selection callback that onCreateViewHolder passes to each view holder.
     */
    interface GuestSelectionListener {
        fun onGuestSelected(guest: GuestAccess)
    }

    override fun getItemCount() = guests.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboardItem = guests[position]
        // Every holder comes from onCreateViewHolder as a DashboardItemViewHolder2, so this cast
        // matches what the adapter creates.
        with((holder as DashboardItemViewHolder2).binding) {

            // The row's context must be a BaseActivity, which supplies the accent colour and the
            // user's maybe setting used below; any other context type fails this cast.
            val baseActivity = root.context as BaseActivity
            val eventId = dashboardItem.subEventId
            val guestId = dashboardItem.guestId
            // The repository is asked to load this guest's widgets, while the nested list starts
            // empty and is filled by the database observer below, which is removed when this
            // holder is bound again.
            RSVPsRepository.loadRSVPWidgets(eventId, guestId)
            // A new layout manager and an empty widgets adapter are set on every bind, so a
            // recycled row does not keep the previous guest's widget list.
            itemList.layoutManager = LinearLayoutManager(itemList.context)
            itemList.adapter = RSVPWidgetsAdapter(emptyList(), holder.fragment)
            // load widgets from database and display
            widgetObservations.getOrPut(holder, ::LatestObservation).observe(MainApp.instance.database.subEventsDao().observeRsvpWidgetsInRange(eventId, guestId),
                holder.fragment, FragmentUpdateObserver(this, 16))

            val color = baseActivity.guestStats.accentColor

            // Joins first and last name with a trailing space, uppercases the result and keeps
            // only the first character. For example, "ann" and "lee" give "ANNLEE " and then "A".
            // With both names null the string is just " ", so the badge shows a blank instead of
            // failing on an empty string.
            firstText.apply {
                text = "${dashboardItem.guestFirstName.orEmpty()}${dashboardItem.guestLastName.orEmpty()} "
                    .uppercase()
                    .subSequence(0, 1)
                setTextColor(color.contrastingTextColor())
            }

            iconImage.run {
                backgroundTintList = ColorStateList.valueOf(color)
                refreshDrawableState()
            }

            // Null names become empty strings before they are placed into the format_names
            // resource.
            thirdText.text = thirdText.context.getString(
                R.string.format_names,
                dashboardItem.guestFirstName.orEmpty(),
                dashboardItem.guestLastName.orEmpty()
            )

            // Background by attend code: "Y" uses the accept shape and "N" the decline shape. "M"
            // uses the maybe shape only if the user allows maybe. Any other code, and "M" without
            // maybe, uses the regular shape.
            secondText.apply {
                when (dashboardItem.attend) {
                    "Y" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_rsvp_button_accept
                    )
                    "M" -> {
                        if (baseActivity.user.allowsMaybe) ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_rsvp_button_maybe
                        )
                        else ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_rsvp_button_regular
                        )
                    }
                    "N" -> ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_rsvp_button_decline
                    )
                    else -> ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_rsvp_button_regular
                    )
                }.also { background = it }

                // Black text only for code "x", or for "M" when maybe is not allowed; every other
                // code gets white text.
                setTextColor(
                    if (dashboardItem.attend == "x" ||
                        dashboardItem.attend == "M" && !baseActivity.user.allowsMaybe
                    ) Color.BLACK
                    else Color.WHITE
                )

                // The label follows the same cases as the background: accepted, declined, maybe,
                // or the RSVP title for everything else, always uppercased.
                when (dashboardItem.attend) {
                    "Y" -> context.getString(R.string.button_accepted).uppercase()
                    "N" -> context.getString(R.string.button_declined).uppercase()
                    "M" ->
                        if (baseActivity.user.allowsMaybe) context.getString(R.string.maybe_capitalized)
                            .uppercase()
                        else context.getString(R.string.rsvp_title).uppercase()
                    else -> context.getString(R.string.rsvp_title).uppercase()
                }.also { text = it }

                // Light sans-serif for "x" and for "M" without maybe, and bold sans-serif for
                // every other code.
                when (dashboardItem.attend) {
                    "x" -> Typeface.create("sans-serif-light", Typeface.NORMAL)
                    "M" -> if (baseActivity.user.allowsMaybe) Typeface.create(
                        "sans-serif", Typeface.BOLD
                    ) else Typeface.create("sans-serif-light", Typeface.NORMAL)
                    else -> Typeface.create("sans-serif", Typeface.BOLD)
                }.also { typeface = it }

                // The context menu for the button is built by a GuestContextMenuListener bound to
                // this guest and the activity.
                setOnCreateContextMenuListener(GuestContextMenuListener(dashboardItem, baseActivity))

                // The click handler receives this holder, this guest and the row binding.
                setOnClickListener(MultiClickListener(2, holder, dashboardItem, this@with))
            }
        }
    }

    /**
     * Inflates the wide guest answer layout without attaching it to the parent, because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.list_item_rsvp_guest_answer_wide, parent, false, null
        )

        // Each holder gets the adapter's listener and lifecycle owner; onBindViewHolder then
        // observes through the holder's fragment.
        return DashboardItemViewHolder2(
            binding,
            listener,
            lifecycleOwner
        )
    }
}
