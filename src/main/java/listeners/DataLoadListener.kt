package listeners

import com.garroro.android.ui.base.BaseActivity

/**
 * Told when the base activity has loaded its data; flag tells what changed (0 when the listener
 * registers after the data is already ready).
 */
interface DataLoadListener {
    fun onBaseActivityReady(activity: BaseActivity, flag: Int)
}
