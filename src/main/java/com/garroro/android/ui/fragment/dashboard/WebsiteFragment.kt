/*
 * Lets the user set the event's web page title and choose a single- or multi-page layout, then
 * saves both. onCreateView inflates the binding and attaches click listeners, and
 * onBaseActivityReady fills the fields from the activity's main event. onBaseActivityReady also
 * loads preview images and hooks a text watcher that turns on the save action. The action button
 * calls onSaveClick, which checks the input, sends it to the network, stores the edited event in
 * the local database on success, and closes the screen.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractPageChoiceBinding
import app.ui.AlertBuilder
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.network.NetEmptyResult
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebsiteFragment : BaseFragment() {

	/**
	 * Assigned in onCreateView, and onSaveClick and onBaseActivityReady read it, so they must not
	 * run before the view is created.
	 */
	lateinit var binding: AbstractPageChoiceBinding

	/**
	 * Throws if the fragment is not attached to a context.
	 */
	override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

	override fun isPlusOneFragment(): Boolean = true

	override fun getActionClickListener(): View.OnClickListener =
		View.OnClickListener { onSaveClick() }

	fun onSaveClick() {
		// Throws if no base activity is attached.
		val activity: BaseActivity = baseActivity!!
		val event = activity.mainEvent
		// Read-only events stop here with a message and no request is sent.
		if (event.isReadOnly) {
			baseActivity?.showReadOnlyMessage()
			return
		}
		// The title must be at least 6 characters; a 5-character title shows the alert and returns
		// without saving.
		if (binding.browserTitle.text.length < 6) {
			AlertBuilder(baseActivity!!).run {
				negativeText = getString(android.R.string.ok)
				title = getString(R.string.dashboard_website_min_length)
				create().show()
			}
			return
		}
		// The application context is taken before the coroutine starts, so the toasts below do not
		// depend on the activity still being there.
		val context: Context? = baseActivity?.applicationContext
        // Save
        GlobalScope.launch(Dispatchers.Main) {
	        try {
		        val user = UsersRepository.email
		        // A response of any type other than NetEmptyResult makes the cast throw, and the
		        // catch below turns that into the network error toast.
		        val response = MainApp.requireInstance()
			        .network
			        .eventModifyAsync2(
				        authV = user,
				        eventId = event.id,
				        layout = if (binding.multiPageCheckbox.isChecked) "MULTI" else "SINGLE",
			            seoName = binding.browserTitle.text.toString()
                    ) as NetEmptyResult

		        // Only status 1 counts as success; any other status shows the error toast and
		        // leaves the local event unchanged.
		        if (response.status == 1) {
			        // The local copy stores the layout in lower case ("multi" or "single") while
			        // the request sends upper case, and onBaseActivityReady compares against the
			        // lower-case form.
			        val updated = event.copy(layout = if (binding.multiPageCheckbox.isChecked) "multi" else "single",
			        	seoName = binding.browserTitle.text.toString())
			        // The database write runs on the IO dispatcher, and the screen is finished
			        // only after it completes.
			        withContext(Dispatchers.IO) {
				        MainApp.requireInstance().database.eventsDao().updateEvent(updated)
			        }
			        baseActivity?.finishWithProgressHidden()
		        } else {
			        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
		        }
	        } catch (t: Exception) {
		        Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
	        }
        }
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_website, container, false)
		// The return value of super.onCreateView is ignored; the view handed back is binding.root.
		super.onCreateView(inflater, container, savedInstanceState)
		binding.run { // View binding
			screenTitle.applyCutoutTopMargin()
			browserTitleMore.run {
				// Adds the underline flag while keeping the paint flags already set.
				paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
				setOnClickListener(ClickActionListener(this@WebsiteFragment, 8))
			}
			multiPageCheckbox.setOnClickListener(ClickDispatcher(0, binding, this@WebsiteFragment))
			singlePageCheckbox.setOnClickListener(DashboardBindClickListener(5, binding, this@WebsiteFragment))
		}
		MainApp.requireInstance().logSelectContent(
			R.string.event_type_open_screen_dashboard,
			"dashboard-website", "User opens website screen!")
        return binding.root
    }

	override fun onBaseActivityReady(activity: BaseActivity, position: Int) {
		val event = activity.mainEvent
		binding.browserTitle.run {
			// The initial title is set before the watcher is added, so filling the field does not
			// turn on the save action.
			setText(event.seoName)
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// Every edit, even one that restores the original text, turns on the save
					// action.
					showSaveAction()
				}
			})
		}

		// Initialize single/multi choice icons
		if (activity.guestStats.webMultiImage.isNotEmpty()) {
			// Each preview image is loaded only when its address is non-empty, so an empty one
			// leaves that image view as it is.
			Glide.with(activity)
				.load(activity.guestStats.webMultiImage)
				.into(binding.multiPageImage)
		}
		if (activity.guestStats.webSingleImage.isNotEmpty()) {
			Glide.with(activity)
				.load(activity.guestStats.webSingleImage)
				.into(binding.singlePageImage)
		}
		// Only an exact "multi" checks the multi-page box; any other layout, such as "single", an
		// empty string or "MULTI", checks the single-page box instead.
		if (event.layout == "multi") {
			binding.multiPageCheckbox.isChecked = true
		} else {
			binding.singlePageCheckbox.isChecked = true
		}
	}
}
