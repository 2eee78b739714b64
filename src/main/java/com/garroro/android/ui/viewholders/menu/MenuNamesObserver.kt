/*
 * Fills a notifications row from the first notification in the observed list. It writes the
 * formatted first and last name, the subtitle and an optional message in the row's contrasting
 * color, and rebinds the accept and decline buttons on every update so they act on the latest
 * first notification.
 */
package com.garroro.android.ui.viewholders.menu

import android.view.View
import androidx.lifecycle.Observer
import app.model.Notification2
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.fragment.dashboard.MultiActionClickListener

class MenuNamesObserver(val holder: MenuNotificationsViewHolder, val context: BaseActivity, val onColor: Int) : Observer<List<Notification2>?> {
    override fun onChanged(list: List<Notification2>?) {
        // A null or empty list gives a null notification: the names are formatted from two empty
        // strings, the subtitle is cleared, the message is hidden, and the buttons still get
        // listeners that carry null.
        val notification = list?.firstOrNull()
        with(holder.binding) {
            namesText.text = context.getString(R.string.format_names, notification?.firstName ?: "", notification?.lastName ?: "")
            namesText.setTextColor(onColor)
            subtitleText.text = notification?.subtitle ?: ""
            subtitleText.setTextColor(onColor)
            val text = notification?.message
            if (text.isNullOrEmpty()) {
                messageText.visibility = View.GONE
            } else {
                messageText.visibility = View.VISIBLE
                messageText.text = text
                // The color is set only when the message is shown, because hidden text needs none.
                messageText.setTextColor(onColor)
            }
            // Accept and decline: kind 5 of MultiActionClickListener and kind 11 of DashboardClickListener act on this row.
            primaryButton.setOnClickListener(MultiActionClickListener(5, holder, notification))
            secondaryButton.setOnClickListener(DashboardClickListener(11, holder, notification))
        }
    }
}
