package com.garroro.android.ui.fragment.sections

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.repo.HotelsRepository
import com.garroro.android.repo.RegistryRepository
import com.garroro.android.repo.TravelRepository

/**
 * Pull-to-refresh of the hotels (kind 0), travel (kind 1) and registry (kind 2) lists: reloads the
 * list from the network. The fragment's list observer stops the spinner when the new rows arrive.
 */
class SwipeRefreshAction(private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        when (kind) {
            0 -> HotelsRepository.loadFromNet()
            1 -> TravelRepository.loadFromNet()
            2 -> RegistryRepository.loadFromNet()
        }
    }
}
