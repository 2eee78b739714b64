/*
 * Shows the toasts for the app's current count from the local database and scrolls the list
 * automatically. Each database emission rebuilds the adapter, whose item clicks publish the toast
 * id to an activity-scoped PositionViewModel. While the fragment is resumed, a CountDownTimer
 * ticks every 20 ms and posts a ScrollRunnable with a one-dp pixel step to the RecyclerView.
 * onPause cancels and clears the timer, so onResume or a new data set can start a fresh one.
 * onBaseActivityReady sets the title font and the main event's title.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.ui.adapter.toasts.ToastsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.PositionViewModel
import com.garroro.datalayer.enums.FontTypes
import app.model.CurrentFont
import app.model.EventToast
import app.databinding.AbstractToastsListBinding
import app.tasks2.ScrollRunnable
import decorations.ToastsItemDecoration

class ToastsListFragment : BaseFragment() {
    lateinit var binding: AbstractToastsListBinding
    /**
     * Null whenever no ticker runs; startTicker relies on that to avoid starting a second timer.
     */
    private var timer: CountDownTimer? = null

    /**
     * Bound lazily to the host activity, so the position is shared with that activity's other
     * users of PositionViewModel; first access while detached throws.
     */
    val viewModel: PositionViewModel by lazy {
        val activity = activity!!
        ViewModelProvider(activity).get(PositionViewModel::class.java)
    }

    fun updateToasts(data: List<EventToast>?) {
        // Null data becomes an empty list; items keep the order the database delivered.
        val sortedToasts: List<EventToast> = data.orEmpty()
        // A new adapter is built for every emission, replacing the previous one instead of
        // updating it.
        val adapter = ToastsAdapter(binding.recyclerView, sortedToasts) { toast ->
            viewModel.setPosition(toast.id)
        }
        binding.recyclerView.adapter = adapter
        // Only while resumed; does nothing if a ticker is already running.
        if (isResumed) startTicker()
    }

    override fun onBaseActivityReady(baseActivity: BaseActivity, key: Int) {
        val availableFonts: List<CurrentFont> = baseActivity.guests
        for (currentFont in availableFonts) {
            if (currentFont.type == FontTypes.TITLE2.type) {
                binding.title.setFont(currentFont)
                val text = baseActivity.mainEvent.title
                binding.title.setTxt(text)
                return
            }
        }
        // Thrown only when the activity offers no TITLE2 font, leaving the title unstyled.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_section_toasts_list,
            container,
            false
        )
        binding.fragment = this

        val mainApp = MainApp.requireInstance()
        // The query reads mainApp.count once here, and the observer stops with the view lifecycle.
        mainApp.database.toastsDao().getToasts(mainApp.count).observe(viewLifecycleOwner) {
            updateToasts(it)
        }
        super.onCreateView(inflater, container, savedInstanceState)
        binding.title.applyCutoutTopMargin()
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(
                ToastsItemDecoration(
                    noTopPadding = false
                )
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field as well as cancelling lets the next startTicker create a new timer.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    override fun onResume() {
        super.onResume()
        startTicker()
    }

    private fun startTicker() {
        // Converts through display density: at density 2.0, 1 dp gives 2 px; toInt truncates, so a
        // density below 1 gives 0.
        fun dpToPx(dp: Float): Int {
            val displayMetrics: DisplayMetrics = getBaseActivity()!!.resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
            ).toInt()
        }

        // Starts only if no timer exists and the base activity is available, so repeated calls
        // from onResume and updateToasts share one timer.
        if (timer == null && getBaseActivity() != null) {
            val px: Int = dpToPx(1f)
            // With Long.MAX_VALUE as the duration, the timer ticks about 50 times a second until
            // cancelled, and onFinish is effectively never reached.
            timer = object : CountDownTimer(Long.MAX_VALUE, 20) {
                override fun onTick(millisUntilFinished: Long) {
                    val scrollRunnable = ScrollRunnable(px, 1, this@ToastsListFragment)
                    // Each tick posts a new ScrollRunnable to the RecyclerView's queue with the
                    // pixel step, 1 and this fragment, instead of scrolling directly inside
                    // onTick.
                    binding.recyclerView.post(scrollRunnable)
                }

                override fun onFinish() {
                    // Do nothing
                }
            }.start()
        }
    }
}
