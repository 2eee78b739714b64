package com.garroro.android.ui.fragment.dashboard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.repo.GuestsStatRepository

/**
 * Pull-to-refresh of the guest list (kind 0): reloads the guests from the network. The fragment's
 * guest observer stops the spinner when the new rows arrive.
 */
class DashboardRefreshListener(private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            0 -> GuestsStatRepository.loadFromNet()
        }
    }
}
