package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.sections.CountdownFragment
import com.garroro.datalayer.db.dto.SubEvent

/**
 * type picks the branch, and fragment must match it or the cast throws: 1 CountdownFragment, which
 * observes the sub-event it counts down to.
 */
class DashboardObserver5(
        val type: Int,
        val fragment: BaseFragment,
        val baseActivity: BaseActivity
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            1 -> {
                val countdownFragment = fragment as CountdownFragment
                val subEvent = data as SubEvent?
                // timeStart is in epoch seconds; a sub-event without a start time has nothing to
                // count, so both timestamps are zero and the white panel hides.
                val startSeconds = subEvent?.timeStart
                val now = System.currentTimeMillis()
                val eventTime = if (startSeconds != null) startSeconds * 1000L else 0L
                countdownFragment.congratulated = startSeconds != null && eventTime <= now
                if (startSeconds == null || countdownFragment.congratulated) {
                    countdownFragment.updateCountdown(0L, 0L)
                } else {
                    countdownFragment.updateCountdown(now, eventTime)
                }
                countdownFragment.updateTitle()
            }
        }
    }
}
