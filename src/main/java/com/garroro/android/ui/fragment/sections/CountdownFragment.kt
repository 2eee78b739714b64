/*
 * Draws a countdown screen. It styles its views from the activity's guest settings, turns three
 * clock-hand images to the current time once a second, and splits the span between two millisecond
 * timestamps into year, month, day, hour and minute fields. binding is inflated in onCreateView
 * and every other method reads it, so none of them may run before that. The clock Timer lives in
 * countdownTimer: onCreateView replaces any old one, onPause cancels and clears it, and onResume
 * starts one only when the field is null, so at most one timer ticks. onResume also fetches the
 * main event again and stores it in the database off the main thread.
 */
package com.garroro.android.ui.fragment.sections

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateOvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.luminance
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.DashboardObserver5
import com.garroro.datalayer.enums.ClockType
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import app.databinding.CountdownBinding
import com.garroro.datalayer.network.inner.NetEvent
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Section
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Years

class CountdownFragment : BaseFragment() {
    /**
     * Degrees per unit on a 360-degree dial: 360 / 60 = 6 for seconds and minutes, and 360 / 12 =
     * 30 for hours.
     */
    companion object {
        const val ZERO = 0
        const val DEGREE_OF_SECOND = 6F
        const val DEGREE_OF_MINUTE = 6F
        const val DEGREE_OF_HOUR = 30F
    }

    /**
     * The timer tick and RotationTask share this transition, so hand rotations animate over 500
     * ms. The anticipate-overshoot interpolator with tension 1 swings slightly back before the
     * target angle and slightly past it.
     */
    val transition = ChangeTransform().apply {
        val interpolator = AnticipateOvershootInterpolator(1f)
        duration = 500L
        setInterpolator(interpolator)
    }
    /**
     * Non-null only while a clock timer is scheduled. The lifecycle methods test it so that a
     * second timer is never started.
     */
    var countdownTimer: Timer? = null
    /**
     * Read by updateTitle. When it is null and congratulated is false, the title is left as it is.
     */
    var sectionText: Section? = null
    /**
     * When true, updateTitle shows the congratulations message in place of the section text.
     */
    var congratulated = false
    lateinit var binding: CountdownBinding
    /**
     * Applies the guest style once the activity is ready. first throws NoSuchElementException if
     * no guest font of the requested type exists, so both a TITLE2 entry and a SUB_SMALL entry
     * must be present.
     */
    override fun onBaseActivityReady(baseActivity: BaseActivity, guests: Int) {

        val titleTypeface =
            baseActivity.guests.first { it.type == FontTypes.TITLE2.type }
        val subTitleTypeface =
            baseActivity.guests.first { it.type == FontTypes.SUB_SMALL.type }
        binding.title.setFont(titleTypeface)
        binding.titleText.setFont(subTitleTypeface)

        // The subtitle reuses whatever colour the title has at this point, so the two texts match.
        val textColor = binding.title.currentTextColor
        binding.titleText.setTextColor(textColor)

        val guestStats = baseActivity.guestStats

        val backgroundColorIs = guestStats.backgroundColor
        binding.root.setBackgroundColor(backgroundColorIs)
        val metrics: DisplayMetrics? = baseActivity.resources?.displayMetrics

        val backgroundUrl = if (metrics != null) {
            // Multiplying by 1.0f forces float division, so 1920 by 1080 gives about 1.78 instead
            // of the integer 1. Without display metrics, null is passed instead of a ratio.
            val aspectRatio = 1.0f * metrics.heightPixels / metrics.widthPixels
            guestStats.pickBackgroundImage(aspectRatio)
        } else {
            guestStats.pickBackgroundImage(null)
        }

        // A fully transparent accent (alpha 0) counts as unset, and the background colour decides
        // the contrast instead.
        val isAccentSet = Color.alpha(guestStats.accentColor) != 0

        // Above 0.65 the colour counts as light, so the clock hands get a black tint to stay
        // visible.
        val accentLight = luminance(if (isAccentSet) guestStats.accentColor else guestStats.backgroundColor) > 0.65

        // Each clock style maps to its own three hand drawables, and CAROLINA and HERRERA share
        // one set. Because each when is an expression over an enum, it must cover every constant.
        val firstImageIs = when (guestStats.clockType) {
            ClockType.ROMAN -> R.drawable.countdown_image1_roman
            ClockType.CAROLINA,
            ClockType.HERRERA -> R.drawable.countdown_image1_carolina
            ClockType.MINIMAL -> R.drawable.countdown_image1_minimal
        }
        val secondImageIs = when (guestStats.clockType) {
            ClockType.ROMAN -> R.drawable.countdown_image2_roman
            ClockType.CAROLINA,
            ClockType.HERRERA -> R.drawable.countdown_image2_carolina
            ClockType.MINIMAL -> R.drawable.countdown_image2_minimal
        }
        val thirdImageIs = when (guestStats.clockType) {
            ClockType.ROMAN -> R.drawable.countdown_image3_roman
            ClockType.CAROLINA,
            ClockType.HERRERA -> R.drawable.countdown_image3_carolina
            ClockType.MINIMAL -> R.drawable.countdown_image3_minimal
        }
        // A null tint list leaves the drawables in their own colours.
        val tintList = when (accentLight) {
            true -> ColorStateList.valueOf(Color.BLACK)
            else -> null
        }
        binding.firstImage.setImageResource(firstImageIs)
        binding.secondImage.setImageResource(secondImageIs)
        binding.thirdImage.setImageResource(thirdImageIs)

        binding.firstImage.imageTintList = tintList
        binding.secondImage.imageTintList = tintList
        binding.thirdImage.imageTintList = tintList

        val tint = ColorStateList.valueOf(guestStats.accentColor)
        binding.leftArrow.backgroundTintList = tint
        binding.leftArrow.refreshDrawableState()

        baseActivity.let {
            Glide.with(it).load(backgroundUrl).into(binding.iconImage)
        }

        // With no main event, the sub-event id falls back to 0. The observer is bound to the
        // fragment's lifecycle, not to the view's lifecycle.
        SubEventsRepository.observeSubEvent(baseActivity.mainEvent?.subEventId ?: 0)
            .observe(this, DashboardObserver5(1, this, baseActivity))
    }

    /**
     * The layout is inflated and bound first because every later step, and every other method,
     * reads binding.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_countdown, parent, false)
        binding.setFragment(this)
        super.onCreateView(inflater, parent, state)
        binding.title.applyCutoutTopMargin()
        val name = MenuTypes.COUNTDOWN.name
        com.garroro.android.repo.SectionsRepository.observeSectionByType(name)
            .observe(viewLifecycleOwner, DispatchingObserver(this, 5))

        updateImageVisibility(binding.rightArrow)

        val navigationHeight = baseActivity!!.getNavigationOffset()
        binding.rootLayout.minHeight = navigationHeight

        // A view recreated while the fragment instance lives on may still hold a timer from the
        // previous view. That timer is cancelled so only the new one ticks.
        if (countdownTimer != null) {
            countdownTimer?.cancel()
            countdownTimer?.purge()
            countdownTimer = null
        }

        // This runs before onResume, which then sees a non-null timer and does not start another.
        startClockTimer()

        val instance = MainApp.requireInstance()
        instance.logSelectContent(
            R.string.event_type_open_screen_section,
            "section-countdown",
            "User opens countdown section screen!"
        )
        return binding.root
    }

    /**
     * Schedules a tick at once and then every 1000 ms on the Timer's own background thread. View
     * changes are posted to the UI thread, and a tick does nothing while baseActivity is null.
     */
    private fun startClockTimer() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val second: Int = Calendar.getInstance().get(Calendar.SECOND)
                val minute: Int = Calendar.getInstance().get(Calendar.MINUTE)
                // Calendar.HOUR is the 12-hour field, 0 to 11, so the hour hand's angle ranges
                // from 0 to 330 degrees. For example, 3:20:45 turns the hour, minute and second
                // hands to 90, 120 and 270 degrees.
                val hour: Int = Calendar.getInstance().get(Calendar.HOUR)
                baseActivity?.runOnUiThread {
                    // animate the clock hands to the current time
                    (binding.root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, transition) }
                    // The third image is the seconds hand, the second image the minutes hand and
                    // the first image the hours hand, the same mapping RotationTask uses.
                    binding.thirdImage.rotation = second * 6f
                    binding.secondImage.rotation = minute * 6f
                    binding.firstImage.rotation = hour * 30f
                }
            }
        }, 0, 1000)
        countdownTimer = timer
    }

    /**
     * Stopping the timer here means no ticks post view updates while the screen is not in front.
     * onResume starts a new timer.
     */
    override fun onPause() {
        super.onPause()
        if (countdownTimer != null) {
            countdownTimer?.cancel()
            countdownTimer?.purge()
            countdownTimer = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (countdownTimer == null) startClockTimer()
        // Fetches the main event from the network again on the main dispatcher. A missing event id
        // or an empty result ends the coroutine quietly, and any exception is caught and dropped,
        // so the screen keeps its current data.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val eventId = baseActivity?.mainEvent?.eventId ?: return@launch
                val api = MainApp.requireInstance().network
                val result = api.eventInfoAsync(eventId, 1).result ?: return@launch

                result.event?.let {
                    // The database write runs on the IO dispatcher so that it does not block the
                    // main thread.
                    withContext(Dispatchers.IO) { saveEvent(it) }
                }
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(timeleft: Long, timepast: Long) {

        // The white background is hidden only when both timestamps are 0.
        if (timeleft == 0L && timepast == 0L) {
            binding.whiteBackground.visibility = View.GONE
        } else {
            binding.whiteBackground.visibility = View.VISIBLE
        }
        var start = DateTime(timeleft)
        val end = DateTime(timepast)
        // Counts the units shown so far; minutes never add to it.
        var counter = 0

        val years = Years.yearsBetween(start, end).years

        if (years > 0) {
            ++counter
            binding.yearsValue.visibility = View.VISIBLE
            binding.yearsText.visibility = View.VISIBLE
            binding.yearsValue.text = years.toString()
            val yearPluralString = resources.getQuantityString(R.plurals.years, years)
            binding.yearsText.text = yearPluralString
        } else {
            binding.yearsValue.visibility = View.GONE
            binding.yearsText.visibility = View.GONE
        }

        // start is moved forward by the units just counted, so the next, smaller unit measures
        // only the remainder.
        if (years != 0)
            start = start.plusYears(years)

        val months = Months.monthsBetween(start, end).months

        if (months > 0) {
            ++counter
            binding.monthsValue.text = months.toString()
            val monthPluralString = resources.getQuantityString(R.plurals.months, months)
            binding.monthsText.text = monthPluralString
            binding.monthsText.visibility = View.VISIBLE
            binding.monthsValue.visibility = View.VISIBLE
        } else {
            binding.monthsText.visibility = View.GONE
            binding.monthsValue.visibility = View.GONE
        }

        if (months != 0)
            start = start.plusMonths(months)


        val days = Days.daysBetween(start, end).days

        if (days > 0) {
            ++counter
            binding.daysValue.text = days.toString()
            val dayPluralString = resources.getQuantityString(R.plurals.days, days)
            binding.daysText.text = dayPluralString
            binding.daysValue.visibility = View.VISIBLE
            binding.daysText.visibility = View.VISIBLE
        } else {
            binding.daysValue.visibility = View.GONE
            binding.daysText.visibility = View.GONE
        }

        if (days != 0)
            start = start.plusDays(days)

        val hours = Hours.hoursBetween(start, end).hours


        // hours and minutes only show while fewer than three units are visible
        if (hours > 0 && counter < 3) {
            ++counter
            binding.hoursValue.text = hours.toString()
            val hourPlural = resources.getQuantityString(R.plurals.hours, hours)
            binding.hoursText.text = hourPlural
            binding.hoursValue.visibility = View.VISIBLE
            binding.hoursText.visibility = View.VISIBLE
        } else {

            binding.hoursValue.visibility = View.GONE
            binding.hoursText.visibility = View.GONE

        }

        if (hours != 0)
            start = start.plusHours(hours)

        val minutes = Minutes.minutesBetween(start, end).minutes

        if (minutes > 0 && counter < 3) {
            binding.minutesValue.text = minutes.toString()
            val minuteString = resources.getQuantityString(R.plurals.minutes, minutes)
            binding.minutesText.text = minuteString
            binding.minutesValue.visibility = View.VISIBLE
            binding.minutesText.visibility = View.VISIBLE
        } else {
            binding.minutesValue.visibility = View.GONE
            binding.minutesText.visibility = View.GONE
        }
    }

    /**
     * Chooses the title text. The congratulations message, filled with the main event's name,
     * takes priority over the section text; if neither applies, the title stays unchanged.
     */
    fun updateTitle() {
        if (congratulated) {
            val congratsMessage =
                getString(R.string.congratulations, baseActivity?.mainEvent?.eventName)
            binding.title.setTxt(congratsMessage)
        } else {
            if (sectionText != null)
                sectionText?.let { binding.title.setSectionText(it) }
        }
    }

    /**
     * Converts the network event to the local model and stores it as the current event. onResume
     * calls this on the IO dispatcher.
     */
    private suspend fun saveEvent(netEvent: NetEvent) {
        val item = netEvent.toMainEvent()
        MainApp.requireInstance().database.eventsDao().setCurrentEvent(item)
    }


    /**
     * Sets all three hands at once from unit counts, using the companion's degree constants. It
     * reads binding and changes views, so it may only run on the UI thread after onCreateView.
     */
    class RotationTask(private val context: CountdownFragment, private val secondRotation: Int, private val minuteRotation: Int, private val hourRotation: Int) : Runnable {
        override fun run() {
            TransitionManager.beginDelayedTransition(context.binding.rootLayout, context.transition)
            context.binding.thirdImage.rotation = DEGREE_OF_SECOND * secondRotation
            context.binding.secondImage.rotation = DEGREE_OF_MINUTE * minuteRotation
            context.binding.firstImage.rotation = DEGREE_OF_HOUR * hourRotation
        }
    }

}
