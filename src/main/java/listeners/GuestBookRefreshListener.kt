package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.GuestBookBinding
import com.garroro.android.repo.GuestBookRepository

/**
 * Pull-to-refresh of the guest book: stops the spinner at once and reloads the entries from the
 * network; the fragment's status observer shows the loading state.
 */
class GuestBookRefreshListener(private val binding: GuestBookBinding) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        GuestBookRepository.loadFromNet()
    }
}
