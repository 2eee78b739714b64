/*
 * Builds the home screen for the current event and re-skins it from the active theme each time the
 * base activity reports it is ready. onCreateView inflates the binding, clears activity-scoped
 * theme and photo selections, and subscribes to guest statistics that feed a pie chart and
 * counters. onResume counts time toward a one-time session prompt and, in the background,
 * refetches event and theme data into the local database. onBaseActivityReady reads the event,
 * theme and fonts from the activity and then adjusts the action buttons, background, title, date,
 * separator and images by the theme's layout number. The show* methods snapshot the screen into
 * MenuViewModel before navigating away.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.garroro.android.repo.SectionsRepository
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.getAppLocale
import com.garroro.android.getCutoutTopInset
import com.garroro.android.getLongDateHint
import com.garroro.android.getLongDatePattern
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.viewmodels.PhotoViewModel
import com.garroro.android.ui.viewmodels.ThemeSelectionViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import app.databinding.HomeFragmentBinding
import com.garroro.android.util.GlideRequestOptions
import prompt.SessionPrompt
import app.model.CurrentFont
import app.model.CurrentTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Assigned in onCreateView and read by onBaseActivityReady and the show* methods, so those must
   * run only after the view has been created.
   */
  lateinit var binding: HomeFragmentBinding
  /**
   * Set from the activity in onBaseActivityReady; it supplies the title, date and image URL used
   * in the rest of that method.
   */
  private lateinit var event: MainEvent
  private lateinit var fonts: List<CurrentFont>
  lateinit var theme: CurrentTheme
  /**
   * Epoch millis of the first qualifying resume; it is written once and never moved forward, so
   * later resumes measure time from that first one.
   */
  private var lastResumeTime: Long? = null
  /**
   * Last background URL handed to Glide, used to skip reloading the same image when the theme
   * refreshes.
   */
  private var lastBackgroundUrl: String? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_home, container, false
    )
    // Gives the layout's data binding a reference to this fragment, presumably so layout
    // expressions can call the show* methods.
    binding.setFragment(this)
    super.onCreateView(inflater, container, savedInstanceState)

    // Setting a listener, even an empty one, makes the container clickable, so it consumes taps on
    // its area.
    binding.containerLayout.setOnClickListener {
    }
    updateImageVisibility(binding.toolbar)
    // Both view models are scoped to the activity, so they outlive this fragment; clearing them
    // here means each new home view starts with no leftover theme choice or photo.
    ViewModelProvider(getBaseActivity()!!).get(ThemeSelectionViewModel::class.java).selectedTheme = null

    ViewModelProvider(getBaseActivity()!!).get(PhotoViewModel::class.java).apply {
      source = null
      bitmap = null
    }

    // The container's minimum height is set to the navigation offset the activity reports.
    val additionalOffset = getBaseActivity()!!.getNavigationOffset()
    binding.containerLayout.minHeight = additionalOffset

    GuestsStatRepository.observeGuests().observe(viewLifecycleOwner) { stats ->
      if (stats != null) {
        val nonGoingPercentage = stats.correctedNotAccepted
        val keepedPercentage = stats.correctedKeepInformed
        // The first slice is whatever remains after the other two; with 30 not accepted and 20
        // keep-informed it becomes 100 - 50 = 50.
        binding.piChart.values = listOf(
          100f - (nonGoingPercentage + keepedPercentage),
          nonGoingPercentage,
          keepedPercentage
        )
        binding.acceptedStat.text = stats.correctedAccepted.toString()
        binding.notAcceptedStat.text = stats.correctedNotAccepted.toString()
        binding.keepInformedStat.text = stats.correctedKeepInformed.toString()
        binding.noAnswersStat.text = stats.correctedNoAnswer.toString()
      }
    }
    // A guest's RSVP icons: still to answer or answered (FragmentObserver kind 9).
    GuestsStatRepository.observeGuests().observe(viewLifecycleOwner, FragmentObserver(this, 9))

    MainApp.requireInstance().logSelectContent(
      R.string.event_type_open_screen_section,
      "section-home",
      "User opens home section screen!"
    )
    return binding.root
  }

  /**
   * The prompt logic and the refresh only run for a real, non-demo event with an attached
   * activity.
   */
  override fun onResume() {
    super.onResume()
    val activity = getBaseActivity()
    val event = activity?.mainEvent
    val isLogged = activity != null && event != null && !event.isDemo
    if (isLogged) {
      if (lastResumeTime == null) {
        lastResumeTime = Calendar.getInstance().time.time
      } else {
        // Integer division of milliseconds by 1000: a gap of 30999 ms gives 30, which is not > 30,
        // while 31000 ms gives 31 and qualifies.
        if ((Calendar.getInstance().time.time - lastResumeTime!!) / 1000 > 30) {
          // Runs once per app session, after 30 seconds on this screen
          if (!MainApp.requireInstance().initialized) {
            MainApp.requireInstance().initialized = true
            SessionPrompt.show(getBaseActivity())
          }
        }
      }

      // Runs on the main dispatcher; only the database writes move to IO. The activity and event
      // are re-read inside because the fragment may have detached by the time the coroutine
      // starts.
      GlobalScope.launch(Dispatchers.Main) {
        try {
          val activity = getBaseActivity() ?: return@launch
          val event = activity.mainEvent ?: return@launch
          val eventId = event.id

          val apiResp = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)
          val response = apiResp.result?.event ?: return@launch
          // A missing theme id is sent as 0.
          val themeResp = MainApp.requireInstance().network.themeInfoAsync(
            response.theme_id ?: 0,
            response.theme_font_package
          )
          val themeInfoNet = themeResp.result
          // The event, theme and fonts are stored only when theme info came back, so a failed
          // theme call also leaves the stored event untouched.
          if (themeInfoNet != null) {
            withContext(Dispatchers.IO) {
              MainApp.requireInstance().database.eventsDao().setCurrentEvent(response.toMainEvent())
              MainApp.requireInstance().database.currentThemeDao().updateTheme(themeInfoNet.toCurrentTheme())
              MainApp.requireInstance().database.currentThemeDao().updateFonts(
                eventId,
                themeInfoNet.extractFonts(eventId)
              )
            }
          }
        } catch (ex: Exception) {
          // ignore
        }
      }
    }
  }

  /**
   * Called by the base activity with its loaded data; refreshId == 1 forces the background to be
   * re-evaluated even if an image is already shown.
   */
  override fun onBaseActivityReady(baseActivity: BaseActivity, refreshId: Int) {


    // Admins see share, dashboard, guests and notify actions tinted for contrast with the accent
    // color; guests get the gallery and RSVP icons instead.
    if (baseActivity.user.isAdmin) {
      binding.share.isVisible = true
      binding.shareIcon.isVisible = true
      binding.dashboard.isVisible = true
      binding.dashboardIcon.isVisible = true
      binding.guests.isVisible = true
      binding.guestsIcon.isVisible = true
      binding.notify.isVisible = true
      binding.notifyIcon.isVisible = true

      binding.galleryIcon.isGone = true
      binding.rsvpIcon.isGone = true
      binding.rsvpDoneIcon.isGone = true

      val colorFilter =
        contrastingTextColor(baseActivity.guestStats.accentColor)
      binding.guestsIcon.setColorFilter(colorFilter)
      binding.notifyIcon.setColorFilter(colorFilter)
      binding.shareIcon.setColorFilter(colorFilter)
      binding.dashboardIcon.setColorFilter(colorFilter)
      binding.guests.setTextColor(colorFilter)
      binding.share.setTextColor(colorFilter)
      binding.notify.setTextColor(colorFilter)
      binding.dashboard.setTextColor(colorFilter)

    } else {
      binding.share.isGone = true
      binding.shareIcon.isGone = true
      binding.dashboard.isGone = true
      binding.dashboardIcon.isGone = true
      binding.guests.isGone = true
      binding.guestsIcon.isGone = true
      binding.notify.isGone = true
      binding.notifyIcon.isGone = true

      // Observed with the fragment itself as owner, so the gallery icon follows the section's
      // enabled flag; any value other than 1, or no section, hides it.
      SectionsRepository.observeSectionByType(MenuTypes.GALLERY.name).observe(this) { visible ->
        binding.galleryIcon.isVisible = visible?.enabled == 1
      }

      binding.rsvpIcon.backgroundTintList = ColorStateList.valueOf(
          baseActivity.guestStats.secondaryColor
      )
      val p = baseActivity.guestStats.secondaryColor
      val colorFilter = contrastingTextColor(p)
      binding.rsvpIcon.setTextColor(colorFilter)
    }

    // guestStats and guests supply the theme and font list here; the rest of this method reads
    // these three fields.
    event = baseActivity.mainEvent
    theme = baseActivity.guestStats
    fonts = baseActivity.guests

    val colorFilter = contrastingTextColor(theme.accentColor)
    binding.shareImage.setColorFilter(colorFilter)
    binding.shareImage.backgroundTintList = ColorStateList.valueOf(theme.accentColor)
    binding.shareImage.refreshDrawableState()

    // The background is reloaded only when none is shown yet or a refresh is forced, and then only
    // if the chosen URL differs from the last one.
    if (binding.thirdImage.drawable == null || refreshId == 1) {
      // Calculate device background image path
      val context = context
      val displayMetrics = context?.resources?.displayMetrics
      val backgroundUrl =
        if (displayMetrics != null) {
          // Height over width in pixels; a 1080x2400 screen gives about 2.22, which the theme uses
          // to pick a matching background. Without metrics null is passed instead.
          val aspectRatio =
            displayMetrics.heightPixels.toFloat() /
                    displayMetrics.widthPixels.toFloat()
          theme.pickAppBackground(aspectRatio)
        } else {
          theme.pickAppBackground(null)
        }
      if (binding.thirdImage.drawable == null || lastBackgroundUrl == null || lastBackgroundUrl != backgroundUrl) {
        lastBackgroundUrl = backgroundUrl
        Glide.with(binding.thirdImage.context)
          .load(backgroundUrl)
          .apply {
            listener(BlurredBackgroundTarget(this@HomeFragment))
            into(this@HomeFragment.binding.thirdImage)
          }
      }
    }

    // Specific theme settings
    val layout = theme.appLayout

    // Specific heading font
    val headingFont = if (layout == 1 || layout == 7) {
      fonts.firstOrNull { f ->
        f.type == FontTypes.TITLE1.type
      }
    } else {
      fonts.firstOrNull { f ->
        f.type == FontTypes.TITLE2.type
      }
    }
    // Specific date font
    val dateFont = if (layout == 5) {
      fonts.firstOrNull { f ->
        f.type == FontTypes.DATE2.type
      }
    } else {
      fonts.firstOrNull { f ->
        f.type == FontTypes.DATE1.type
      }
    }

    binding.addressText.apply {
      if (headingFont != null)
        setFont(headingFont)
      setTxt(event.title)
      gravity = if (layout == 1) Gravity.LEFT else
        Gravity.CENTER
      val lp = layoutParams as ConstraintLayout.LayoutParams
      val dp = binding.date.layoutParams as ConstraintLayout.LayoutParams

      // -1 is ConstraintLayout's UNSET and 0 its PARENT_ID. Layouts 1 and 7 chain the title above
      // the date (layout 1 anchored to the separator); other layouts pin the title near the top
      // with a 0.04 bias and put the date under it.
      when (layout) {
        1 -> {
          lp.topToTop = binding.separator.id
          lp.bottomToTop = binding.date.id
          lp.bottomToBottom = -1
          lp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
          lp.verticalBias = 0.5f
          lp.matchConstraintPercentWidth = 0.8f

          dp.bottomToBottom = binding.separator.id
          dp.topToTop = -1
          // 15dp converted to pixels for this screen; at density 2.0 it becomes 30px.
          dp.topMargin =
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              15f,
              binding.date.context.resources.displayMetrics
            ).toInt()
          dp.topToBottom = binding.addressText.id
          dp.matchConstraintPercentWidth = 0.8f
        }
        7 -> {
          lp.topToTop = 0
          lp.bottomToTop = binding.date.id
          lp.bottomToBottom = -1
          lp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
          lp.verticalBias = 0.5f
          lp.matchConstraintPercentWidth = 0.7f

          dp.bottomToBottom = 0
          dp.topToTop = -1
          dp.topMargin =
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              15f,
              binding.date.context.resources.displayMetrics
            ).toInt()
          dp.topToBottom = binding.addressText.id
          dp.matchConstraintPercentWidth = 0.8f
        }
        else -> {
          lp.topToTop = 0
          lp.bottomToTop = -1
          lp.bottomToBottom = 0
          lp.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
          lp.verticalBias = 0.04f
          lp.matchConstraintPercentWidth = 0.9f

          dp.bottomToBottom = -1
          dp.topToBottom = binding.addressText.id
          dp.topToTop = -1
          dp.topMargin =
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              15f,
              binding.date.context.resources.displayMetrics
            ).toInt()
          dp.matchConstraintPercentWidth = 0.9f
        }
      }
      // LayoutParams are reassigned so the view requests a new layout with the changed
      // constraints.
      layoutParams = lp
      binding.date.layoutParams = dp

      // Only the layouts whose title sits at the top are pushed below a display cutout, and only
      // on API 28+ where cutout insets exist.
      if (layout == 2 ||
        layout == 3 ||
        layout == 4 ||
        layout == 5
      ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          val displayCutout =
            (getBaseActivity()?.window?.decorView?.rootWindowInsets)
              ?.displayCutout
          if (displayCutout != null) {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // The margin takes the larger of its current value and the cutout's top inset, and the
            // bias drops to 0 so the title rests right at that margin.
            lp.topMargin = max(lp.topMargin, getCutoutTopInset(displayCutout))
            if (lp.topMargin > 0)
              lp.verticalBias = 0.0f
            layoutParams = lp
          }
          // Repeats the same adjustment whenever new insets arrive, since rootWindowInsets can
          // still be null when this first runs; max keeps repeated calls from shrinking the
          // margin.
          setOnApplyWindowInsetsListener { view, insets ->
            insets.displayCutout?.let { cutout ->
              val params = view.layoutParams as ConstraintLayout.LayoutParams
              params.topMargin = max(params.topMargin, getCutoutTopInset(cutout))
              view.layoutParams = params
            }
            insets
          }
        }
      }
    }
    binding.date.apply {
      dateFont?.let { setFont(it) }
      if (!event.date.isNullOrEmpty()) {
        // Stored dates are parsed as ISO yyyy-MM-dd in the US locale, then formatted with the
        // app's locale, e.g. 2024-06-01 as a long localized date.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = dateFormat.parse(event.date)
        val pattern = if (layout == 5) {
          getLongDateHint()
        } else {
          getLongDatePattern()
        }
        val sdf = SimpleDateFormat(pattern, getAppLocale(binding.date.context))
        val dateString = sdf.format(date)
        setTxt(dateString)
      } else {
        // Layout 5 shows the "open" string when the event has no date.
        if (layout == 5)
          setTxt(getString(R.string.open))
      }
      // In layout 5 the date sits centered on the decoration image as a colored badge spanning its
      // full width.
      if (layout == 5) {
        bgColor = theme.decorationColor
        setTextColor(contrastingTextColor(theme.decorationColor))
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.topToTop = binding.secondImage.id
        lp.bottomToBottom = binding.secondImage.id
        lp.topMargin = 0
        lp.matchConstraintPercentWidth = 1.0f
        layoutParams = lp
      }
      gravity = if (layout == 1) Gravity.LEFT else
        Gravity.CENTER

      // The date is shown only when the event has a date and the theme enables it.
      visibility = if (!event.date.isNullOrEmpty() && theme.appDateShow) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }

    // The separator appears only in layouts 1 and 3; layout 3 also moves it to the top and gives
    // it 17% of the parent height.
    val hasSeparator = layout == 1 || layout == 3
    val page = if (hasSeparator) {
      View.VISIBLE
    } else {
      View.GONE
    }
    binding.separator.apply {
      visibility = page
      setBackgroundColor(theme.decorationColor)
      if (layout == 3) {
        val lp = layoutParams as ConstraintLayout.LayoutParams
        lp.verticalBias = 0.0f
        lp.matchConstraintPercentHeight = 0.17f
        layoutParams = lp
      }
    }

    // Decoration
    binding.secondImage.apply {
      // The decoration shape depends on the layout: a plain color in layout 2, a round tinted
      // shape in layout 4, and in layout 5 a square or round badge chosen by appDateShape,
      // compared without case.
      when (layout) {
        2 -> {
          setBackgroundColor(theme.decorationColor)
        }
        4 -> {
          val lp = layoutParams as ConstraintLayout.LayoutParams
          lp.matchConstraintPercentWidth = 0.7f
          layoutParams = lp

          setBackgroundResource(R.drawable.shape_round_always_white)
          backgroundTintList = ColorStateList.valueOf(theme.decorationColor)
        }
        5 -> {
          val lp = layoutParams as ConstraintLayout.LayoutParams
          lp.topToTop = 0
          lp.bottomToBottom = 0
          lp.verticalBias = 0.8f
          lp.matchConstraintPercentWidth = 0.35f
          layoutParams = lp

          if (theme.appDateShape.equals("SQUARE", true)) {
            setBackgroundColor(theme.decorationColor)
          } else {
            setBackgroundResource(R.drawable.shape_round_always_white)
            backgroundTintList = ColorStateList.valueOf(theme.decorationColor)
          }
        }
      }
      refreshDrawableState()
      // The decoration is visible only in layouts 4 and 5, and only when the event has an image
      // URL.
      visibility = if (!event.imageUrl.isNullOrEmpty() && (layout == 4 || layout == 5)) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }

    binding.firstImage.apply {
      // In layout 2 the event image drops 37dp further when the date is hidden.
      if (layout == 2) {
        val lp = layoutParams as ConstraintLayout.LayoutParams
        if (!theme.appDateShow)
          lp.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            37f,
            context.resources.displayMetrics
          ).toInt()
        lp.matchConstraintPercentWidth = 0.9f

        binding.firstImage.layoutParams = lp
      }
      // In layout 4 the image is detached from the view above and centered vertically in the
      // parent at 60% width.
      if (layout == 4) {
        val ip = binding.firstImage.layoutParams as ConstraintLayout.LayoutParams
        ip.topToBottom = -1
        ip.topToTop = 0
        ip.bottomToBottom = 0
        ip.topMargin = 0
        ip.matchConstraintPercentWidth = 0.6f

        binding.firstImage.layoutParams = ip
      }
      // The event image shows only in layouts 2 and 4 with a non-empty URL; in every other case it
      // is removed from layout.
      if (!event.imageUrl.isNullOrEmpty() && (layout == 4 || layout == 2)) {
        isVisible = true

        if (layout == 2) {
          scaleType = ImageView.ScaleType.CENTER_CROP

          Glide.with(context)
            .load(event.imageUrl)
            .into(this)
        } else {
          scaleType = ImageView.ScaleType.CENTER_CROP

          Glide.with(context)
            .load(event.imageUrl)
            .apply(
              GlideRequestOptions.centerCrop()
            )
            .into(this)
        }
      } else {
        isGone = true
      }
    }
  }

  /**
   * Snapshots the current screen into MenuViewModel before navigating, presumably so the next
   * screen can show it; any failure, such as a missing activity or navigation error, is silently
   * ignored. The other show* methods follow the same steps for their own destinations.
   */
  fun showBroadcast() {
    try {
      val menu = ViewModelProvider(getBaseActivity()!!).get(MenuViewModel::class.java)
      val bitmap = binding.containerLayout.viewToBitmap()
      menu.setMenuImage(bitmap)
      findNavController().navigate(R.id.action_global_broadcastFragment, null, null)
    } catch (ex: Exception) {
    }
  }

  /**
   * Same snapshot-then-navigate steps, going to the dashboard.
   */
  fun showDashboard() {
    try {
      val menu = ViewModelProvider(getBaseActivity()!!).get(MenuViewModel::class.java)
      val bitmap = binding.containerLayout.viewToBitmap()
      menu.setMenuImage(bitmap)
      findNavController().navigate(R.id.action_global_dashboardFragment, null, null)
    } catch (ex: Exception) {
    }
  }

  /**
   * Same steps, going to the guest statistics screen.
   */
  fun showGuests() {
    try {
      val menu = ViewModelProvider(getBaseActivity()!!).get(MenuViewModel::class.java)
      val bitmap = binding.containerLayout.viewToBitmap()
      menu.setMenuImage(bitmap)
      findNavController().navigate(R.id.action_global_guestsStatFragment, null, null)
    } catch (ex: Exception) {
    }
  }

  /**
   * Same steps, going to the RSVP group screen.
   */
  fun showRSVP() {
    try {
      val menu = ViewModelProvider(getBaseActivity()!!).get(MenuViewModel::class.java)
      val bitmap = binding.containerLayout.viewToBitmap()
      menu.setMenuImage(bitmap)
      findNavController().navigate(R.id.action_global_RSVPGroupFragment, null, null)
    } catch (ex: Exception) {
    }
  }

  /**
   * Same steps, going to the invite screen.
   */
  fun showOffers() {
    try {
      val menu = ViewModelProvider(getBaseActivity()!!).get(MenuViewModel::class.java)
      val bitmap = binding.containerLayout.viewToBitmap()
      menu.setMenuImage(bitmap)
      findNavController().navigate(R.id.action_global_inviteNewFragment, null, null)
    } catch (ex: Exception) {
    }
  }
}
