package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.databinding.WebsiteSettingsBindingBase as FragmentDashboardAccessBinding
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.capitalizeWords
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.network.inner.NetEvent
import com.garroro.datalayer.network.query.CheckEvent
import com.garroro.datalayer.network.query.EventInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import com.garroro.android.util.ErrorFormatter

/**
 * Settings / website
 */
class AccessFragment : BaseFragment()
{
	lateinit var binding : FragmentDashboardAccessBinding
	lateinit var event : MainEvent

	// The toolbar's save goes through the dashboard action, which refuses a read-only event and a field showing an error.
	override fun getActionClickListener() : View.OnClickListener = DashboardActionClickListener(this, 0)

	override fun isPlusOneFragment() = true

	override fun getToolbarBackground() : Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		// setup binding here
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_access, container, false)
		super.onCreateView(inflater, container, savedInstanceState)

		binding.screenTitle.applyCutoutTopMargin()

		// underline the "more info" labels
		binding.enableCodeMore.paintFlags = binding.enableCodeMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
		binding.guestMatchMore.paintFlags = binding.guestMatchMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
		binding.searchEnginesMore.paintFlags = binding.searchEnginesMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG

		// set click listener for the expand action for the "more info" option of the switches
		binding.enableCodeMore.setOnClickListener { toggleExpand(it) }
		binding.guestMatchMore.setOnClickListener { toggleExpand(it) }
		binding.searchEnginesMore.setOnClickListener { toggleExpand(it) }

		// setup "submit custom request" click listener
		binding.domainRequestTitle.setOnClickListener { openCustomDomainRequest() }
		binding.domainRequestArrow.setOnClickListener { openCustomDomainRequest() }

		// setup share buttons
		binding.accessCodeShare.setOnClickListener { shareCodeAndWebsite(binding.accessCode.text.toString(), binding.website.text.toString()) }
		binding.websiteShare.setOnClickListener { shareCodeAndWebsite(binding.accessCode.text.toString(), binding.website.text.toString()) }
		// move the cursor to the end when the website field gets focus
		binding.website.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus)
				// Without this the cursor lands where the field was tapped, not after the existing
				// text.
				binding.website.setSelection(binding.website.text.length)
		}

		// hide the guest match option
		if (AppConstants.ONE == 2)
		{
			binding.guestMatchTitle.visibility = View.GONE
			binding.guestMatchText.visibility = View.GONE
			binding.guestMatchTextMore.visibility = View.GONE
			binding.guestMatchMore.visibility = View.GONE
			binding.guestMatchSwitch.visibility = View.GONE
		}

		MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-access", "User opens access screen!")

		return binding.root
	}

	// fill the views with the event data
	override fun onBaseActivityReady(activity : BaseActivity, intent : Int)
	{
		// get the main event object
		event = activity.mainEvent

		// remove watchers, assign the text, then re-add the watchers
		binding.accessCode.apply {
			// The watchers are detached while the stored values are filled in, so that setText
			// does not count as a user edit. Otherwise it would show the save action and send an
			// availability check for the event's own code and website.
			removeTextChangedListener(codeWatcher)
			binding.website.removeTextChangedListener(websiteWatcher)
			setText(event.code)
			binding.website.setText(getString(R.string.slug, event.slug))
			addTextChangedListener(codeWatcher)
			binding.website.addTextChangedListener(websiteWatcher)
		}

		// setup the switches: the enable code switch is checked when the event is not hidden
		binding.enableCodeSwitch.setCheckedImmediately(!event.isPublic)
		binding.guestMatchSwitch.setCheckedImmediately(event.isGuestlistMatch)
		binding.directorySwitch.setCheckedImmediately(event.isSearchable)
		binding.searchEnginesSwitch.setCheckedImmediately(event.isIndexable)

		// set listeners for the switch button objects
		binding.enableCodeSwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }
		binding.guestMatchSwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }
		binding.directorySwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }
		binding.searchEnginesSwitch.setOnCheckedChangeListener { _, _ -> showSaveAction() }


		// for custom domain, hide the elements of the normal set slug and show the custom domain
		val customDomain = event.customDomain
		// Both a null and an empty custom domain fall back to the normal website and request
		// views.
		if (customDomain != null && customDomain.isNotEmpty())
		{
			// hide website elements
			binding.website.visibility = View.INVISIBLE
			binding.domainRequestTitle.visibility = View.GONE
			binding.domainRequestArrow.visibility = View.GONE

			// show the custom domain element, set its text
			binding.customDomain.visibility = View.VISIBLE
			binding.customDomain.setText(getString(R.string.custom_domain, event.customDomain))
		}
		else
		{
			// show elements, hide custom domain
			binding.website.visibility = View.VISIBLE
			binding.domainRequestTitle.visibility = View.VISIBLE
			binding.domainRequestArrow.visibility = View.VISIBLE
			binding.customDomain.visibility = View.GONE
		}
	}

	// ___________________________________________________________
	// expand / collapse of control texts and views
	// ___________________________________________________________
	fun toggleExpand(view : View)
	{
		// Only the three "more" labels register this listener. Each label's labelFor selects the
		// text it expands, and any other id falls back to the enable-code text.
		val text = view as TextView
		// expand / collapse the associated label (TextView)
		val expandText = when (text.labelFor)
		{
			binding.enableCodeTextMore.id    -> binding.enableCodeTextMore
			binding.guestMatchTextMore.id    -> binding.guestMatchTextMore
			binding.searchEnginesTextMore.id -> binding.searchEnginesTextMore
			else                             -> binding.enableCodeTextMore
		}

		val transition = TransitionSet()
		transition.setDuration(300L)
		transition.addTransition(Fade(Fade.OUT))
		transition.addTransition(ChangeBounds())
		transition.addTransition(Fade(Fade.IN))
		// The transition has to start before the visibility change so that the change is animated.
		// All three parts run over 300 ms.
		TransitionManager.beginDelayedTransition(binding.containerLayout, transition)

		if (expandText.visibility == View.VISIBLE)
		{
			expandText.visibility = View.GONE
			text.setText(getString(R.string.more))
		}
		else
		{
			expandText.visibility = View.VISIBLE
			text.setText(getString(R.string.less))
		}
	}

	fun openCustomDomainRequest()
	{
		// create parameterized URL, add the user email and the event uid as get parameters
		val email = URLEncoder.encode(baseActivity!!.user.email, "utf-8")
		val eventUid = baseActivity!!.mainEvent.eventUid
		val url = getString(R.string.custom_domain_request_url, email, eventUid)

		// create and execute intent
		Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { intent : Intent -> baseActivity?.startActivity(intent) }
	}

	fun shareCodeAndWebsite(code : String, website : String)
	{
		val sendIntent : Intent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, getString(R.string.share_code_and_website, code, website))
			type = "text/plain"
		}

		// The chooser makes the user pick the target app each time.
		startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.send_to)))
	}

	// ___________________________________________________________
	// dynamic text watchers handling changes
	// ___________________________________________________________
	// text watcher for access website field
	val websiteWatcher = object : TextWatcher
	{
		override fun afterTextChanged(s : Editable?)
		{
		}

		override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int)
		{
		}

		override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int)
		{
			// handle only when data is available
			if (baseActivity != null)
			{
				// Edits are ignored until the activity reports its data ready. When there is no
				// activity at all, the check still runs.
				if (!baseActivity!!.isDataReady())
					return
			}

			// mark as changed
			showSaveAction()

			// animate layout changes
			TransitionManager.beginDelayedTransition(binding.containerLayout, null)

			// if the content is the same as the original
			if (s.toString() == baseActivity?.mainEvent?.slug)
			{
				binding.websiteError.visibility = View.GONE
				return
			}

			// move to coroutine
			GlobalScope.launch(Dispatchers.Main) {
				// The user id is built with a string template, so a missing user is sent as the
				// text "null". A missing event id is sent as 0.
				try
				{
					// call network method
					val response = MainApp.requireInstance().network.checkEventAsync(baseActivity?.mainEvent?.id ?: 0, "${baseActivity?.user?.id}", "slug", s.toString())

					// Only status 1 counts as success. Any other status shows the error list, if
					// the response carries one.
					if (response.status == 1)
					{
						// if success, check the result object
						val checkEvent = response.result as CheckEvent?

						// show the error if the website is already taken
						if (checkEvent != null && checkEvent.found)
						{
							binding.websiteError.apply {
								setText(R.string.error_website_exists)
								visibility = View.VISIBLE
							}
						}
						else
							binding.websiteError.visibility = View.GONE
					}
					else if (response.errors is List<*>)
					{
						// on error result show main error label
						// capitalise the errors, replace some strings
						val toCapitalise = (response.errors as List<*>).joinToString(", ").replace("field_name", "Website prefix").replace("field_value", "Website prefix")
						// The server's field placeholders are first replaced with the label the
						// user sees, then the words are capitalised, e.g. "field_name is too
						// short" becomes "Website Prefix Is Too Short".
						binding.websiteError.setText(toCapitalise.capitalizeWords())
						binding.websiteError.visibility = View.VISIBLE
					}
				}
				catch (e : Exception)
				{
					// display network errors
					binding.websiteError.setText(R.string.network_error)
					binding.websiteError.visibility = View.VISIBLE
				}
			}
		}
	}

	// text handler for access code field
	private val codeWatcher = object : TextWatcher
	{
		override fun afterTextChanged(s : Editable?)
		{
		}

		override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int)
		{
		}

		override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int)
		{
			// handle only when data is available
			if (baseActivity != null)
			{
				// Same readiness rule as the website watcher: edits are skipped until the
				// activity's data is ready.
				if (!baseActivity!!.isDataReady())
					return
			}

			// mark as changed
			showSaveAction()

			// animate layout changes
			TransitionManager.beginDelayedTransition(binding.containerLayout, null)

			// if the content is the same as the original, hide error and quit
			if (s.toString() == baseActivity?.mainEvent?.code)
			{
				binding.accessCodeError.visibility = View.GONE
				return
			}

			// move to coroutine
			GlobalScope.launch(Dispatchers.Main) {
				try
				{
					// call network method
					val response = MainApp.requireInstance().network.checkEventAsync(baseActivity?.mainEvent?.id ?: 0, "${baseActivity?.user?.id}", "code", s.toString())

					if (response.status == 1)
					{
						// if success, check the result object
						val checkEvent = response.result as CheckEvent?

						// show the error if the code is already taken
						if (checkEvent != null && checkEvent.found)
						{
							binding.accessCodeError.apply {
								setText(R.string.error_access_code_exists)
								visibility = View.VISIBLE
							}
						}
						else
							binding.accessCodeError.visibility = View.GONE
					}
					else if (response.errors is List<*>)
					{
						// on error result show main error label
						// capitalise the errors, replace some strings
						val toCapitalise = (response.errors as List<*>).joinToString(", ").replace("field_name", "Code").replace("field_value", "Code")
						// Placeholders are replaced with "Code" before capitalising, as in the
						// website watcher.
						binding.accessCodeError.setText(toCapitalise.capitalizeWords())
						binding.accessCodeError.visibility = View.VISIBLE
					}
				}
				catch (e : Exception)
				{
					// display network errors
					binding.accessCodeError.setText(R.string.network_error)
					binding.accessCodeError.visibility = View.VISIBLE
				}
			}
		}
	}

	private fun onSaveClick()
	{
		// The event id, website text and application context are read before the coroutine starts.
		// The toasts use the application context rather than the fragment's.
		val eventId = event.id
		val website = binding.website.text.toString()
		val appContext = requireContext().applicationContext

		GlobalScope.launch(Dispatchers.Main) {
			saveAccessSettings(eventId, website, appContext)
		}
	}

	private suspend fun saveAccessSettings(eventId : Int, website : String, appContext : Context)
	{
		try
		{
			// The switch reads "enable code", so the server flag is inverted: a checked switch
			// sends disabledCode "n". The other three switches send "y" when checked.
			MainApp.requireInstance().network.run {
				// try to save the settings
				val response = eventModifyAsync2(
					authV = UsersRepository.email,
					eventId = eventId,
					code = binding.accessCode.text.toString(),
					slug = website,
					isPublic = if (binding.enableCodeSwitch.isChecked) "n" else "y",
					isGuestListMatch = if (binding.guestMatchSwitch.isChecked) "y" else "n",
					isSearchable = if (binding.directorySwitch.isChecked) "y" else "n",
					isIndexable = if (binding.searchEnginesSwitch.isChecked) "y" else "n"
				)

				// handle success / failure
				if (response.status == 1)
				{
					// all is good, reload event data and update main DB
					val eventInfoResponse = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)

					// A save is only finished once the refreshed event is read back. A missing
					// result is reported as a network error, even though the modify call
					// succeeded.
					val result = eventInfoResponse.result as EventInfo?
					val netEvent = result?.event

					if (netEvent != null)
					{
						// The database write runs on the IO dispatcher. The activity is closed
						// only after the stored event has been replaced.
						withContext(Dispatchers.IO) { storeEvent(netEvent) }
						baseActivity?.finishWithProgressHidden()
					}
					else
						Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
				}
				else
				{
					// show the returned errors
					Toast.makeText(appContext, ErrorFormatter.format(response.errors), Toast.LENGTH_LONG).show()
				}
			}
		}
		catch (e : Exception)
		{
			Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
		}
	}

	private suspend fun storeEvent(netEvent : NetEvent)
	{
		// convert to DB object
		val mainEvent = netEvent.toMainEvent()
		// The event is saved in the form converted from the server response, not from the values
		// on screen.
		MainApp.requireInstance().database.eventsDao().setCurrentEvent(mainEvent)
	}

	/**
	 * The save of the dashboard action (DashboardActionClickListener kind 0): sends the access
	 * settings with the website end point; nothing is sent without an application context.
	 */
	suspend fun saveAccessCode(eventId : Int, binding : FragmentDashboardAccessBinding, endPoint : String, appContext : Context?)
	{
		saveAccessSettings(eventId, endPoint, appContext ?: return)
	}
}
