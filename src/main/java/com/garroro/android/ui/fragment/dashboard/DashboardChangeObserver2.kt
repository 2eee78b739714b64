/*
 * Updates one of several dashboard screens when observed data changes. The integer kind picks the
 * branch and decides what the untyped target and extra are cast to. The branches toggle an
 * access-requests list, lay out a proportional bar of login statistics, bind a menu section to a
 * switch row, install a designers adapter, or build a theme picker. A target or extra of the wrong
 * type for its kind throws ClassCastException when data arrives. Null or empty values either hide
 * views or leave the screen as it was.
 */
package com.garroro.android.ui.fragment.dashboard

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter
import com.garroro.android.ui.adapter.dashboard.ThemeDesignerAdapter
import com.garroro.android.ui.fragment.startup.CreateEventThemeFragment
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.network.inner.NetLoginStats
import app.databinding.PlayerSettingsBinding
import app.databinding.ProfileFormBinding2 as StatsFragmentBinding2
import app.databinding.SwitchEditorBaseBinding as SwitcherRowBinding
import app.databinding.ThemesFragmentBinding
import app.model.Section

/**
 * Observer shared by several dashboard screens; [kind] selects the screen it serves.
 */
class DashboardChangeObserver2(val kind: Int, val target: Any, val extra: Any): Observer<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(value: Any?) {
    // Any kind outside 0 to 3, negative values included, falls through to the theme picker branch.
    when(kind) {
      0 -> {
        val binding = target as PlayerSettingsBinding
        val fragment = extra as AlertsFragment
        // This cast is unchecked, so only the list itself is checked at runtime; its elements are
        // not checked until the adapter reads them.
        val requests = value as List<Nothing>?
        if (requests != null && requests.isNotEmpty()) {
          binding.requestsEmpty.visibility = View.GONE
          binding.requestsCount.visibility = View.VISIBLE
          // The list size fills the string's placeholder, so three requests produce the text for a
          // count of 3.
          binding.requestsCount.text = fragment.getString(R.string.access_requests, requests.size)
          binding.requestsList.visibility = View.VISIBLE

          fragment.adapter.items = requests
          // The items are replaced as a whole, so every row is redrawn rather than the individual
          // changes being dispatched.
          fragment.adapter.notifyDataSetChanged()

          // The first button is selected only when another one is selected, which avoids a
          // redundant selection call.
          if (binding.subSection.getSelectedButton() != 0) binding.subSection.setSelectedButton(0)
        }
        else {
          binding.requestsEmpty.visibility = View.VISIBLE
          binding.requestsCount.visibility = View.GONE
          binding.requestsList.visibility = View.GONE

          // Clearing the adapter keeps stale requests from showing up again if the list is made
          // visible later.
          fragment.adapter.items = emptyList()
          fragment.adapter.notifyDataSetChanged()
        }
      }
      1 -> {
        val fragment = target as GuestsStatFragment
        val statsBinding = extra as StatsFragmentBinding2
        val stats = value as NetLoginStats?

        TransitionManager.beginDelayedTransition(fragment.binding.rootLayout, null)

        statsBinding.apply {
          // INVISIBLE rather than GONE keeps each marker, label and line in the constraint layout,
          // so the bar's geometry does not collapse.
          if (stats == null) {
            divider8.visibility = View.INVISIBLE
            emailText.visibility = View.INVISIBLE
            statusImage.visibility = View.INVISIBLE
            divider10.visibility = View.INVISIBLE
            addressText.visibility = View.INVISIBLE
            checkImage.visibility = View.INVISIBLE
            divider7.visibility = View.INVISIBLE
            nameText.visibility = View.INVISIBLE
            badgeImage.visibility = View.INVISIBLE
            divider9.visibility = View.INVISIBLE
            phoneText.visibility = View.INVISIBLE
            arrowImage.visibility = View.INVISIBLE

            titleText.text = fragment.getString(R.string.count_logged_in, 0)
          }
          else {
            // The title counts users logged in on web or app without counting twice those logged
            // in on both. For example, web 5, app 4 and both 2 give 7.
            titleText.text = fragment.getString(R.string.count_logged_in, stats.web + stats.app - stats.web_and_app)

            // Unlike the title, the total adds all four counters. When the total is 0, every
            // sliceWeight call returns 0, which is why the none slice is forced to weight 1
            // further down.
            val total = stats.app + stats.web + stats.web_and_app + stats.none

            // A non-empty slice never gets less than a tenth of the total weight
            fun sliceWeight(count: Int): Float =
              if (count > 0) {
                val weight = total.toFloat()
                // With a total of 100, a count of 5 gives 0.05, which is below 0.1, so its weight
                // becomes 10; a count of 30 keeps weight 30.
                if (count * 1F / weight < 0.1) weight / 10F else count.toFloat()
              } else count.toFloat()

            fun setVisibilities(image: View, text: TextView, line: View, count: Int) {
              // A zero count hides the marker, label and line, and the label's text is left as it
              // was.
              if (count == 0) {
                line.visibility = View.INVISIBLE
                text.visibility = View.INVISIBLE
                image.visibility = View.INVISIBLE
              }
              else {
                line.visibility = View.VISIBLE
                text.text = count.toString()
                text.visibility = View.VISIBLE
                image.visibility = View.VISIBLE
              }
            }

            (divider2.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = sliceWeight(stats.app)
            // Each counter sets one slice's horizontal weight and the visibility of its own trio:
            // app drives divider2 and the status, email and divider8 views.
            setVisibilities(statusImage, emailText, divider8, stats.app)

            (divider4.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = sliceWeight(stats.web)
            setVisibilities(checkImage, addressText, divider10, stats.web)

            (divider1.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = sliceWeight(stats.web_and_app)
            setVisibilities(badgeImage, nameText, divider7, stats.web_and_app)

            (divider3.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = if (total == 0) 1F else sliceWeight(stats.none)
            setVisibilities(arrowImage, phoneText, divider9, stats.none)
          }
        }
      }
      2 -> {
        val fragment = target as SubEventsFragment
        val switcherBinding = extra as SwitcherRowBinding
        (value as Section?)?.let { menuSection ->
          fragment.menuSection = menuSection
          with(switcherBinding) {
            // Only an enabled value of exactly 1 checks the switch; any other value leaves it
            // unchecked.
            val changed = menuSection.enabled == 1
            switchButton.isChecked = changed
            // isChecked is set before this new listener is attached, so the programmatic change
            // reaches whatever listener was set before, not this one.
            switchButton.setOnCheckedChangeListener(SettingsCheckListener(fragment, 2))
            // A null or empty title copies the hint into the editor as real text instead of
            // leaving the field blank.
            if (menuSection.title.isNullOrEmpty()) {
              editor.setText(editor.hint)
            } else {
              editor.setText(menuSection.title)
            }
            editor.setTextChangedListener(SubEventsFragment.MenuSectionTextWatcher(fragment))
          }
        }
      }
      3 -> {
        val binding = target as ThemesFragmentBinding
        val fragment = extra as ThemesFragment
        val pairs = value as List<Nothing>?
        if (pairs != null && pairs.isNotEmpty()) {
          // The adapter is rebuilt on each non-empty update; a null or empty list keeps the
          // previous adapter.
          binding.designersList.adapter = ThemeDesignerAdapter(pairs, ThemesFragment.DesignerCheckListener(fragment))
        }
      }
      else -> {
        val fragment = target as CreateEventThemeFragment
        val themesViewModel = extra as ThemesViewModel
        val themes = value as List<Nothing>?
        if (themes != null && themes.isNotEmpty()) {
          val listView = fragment.binding.listView
          // A single theme still gets an adapter, but the list only becomes visible when there are
          // at least two themes.
          listView.visibility = if (themes.size > 1) View.VISIBLE else View.GONE
          // The non-null assertion throws if the fragment has no context at this point.
          val metrics = fragment.context!!.resources?.displayMetrics
          // The 27 dp and 30 dp sizes are converted to pixels with the screen density; at density
          // 2 they become 54 and 60.
          listView.adapter =
              ThemeAdapter(
                  themes,
                  fragment.ThemeSelectListener(themesViewModel, themes),
                  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27F, metrics).toInt(),
                  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, metrics).toInt())
        }

      }
    }
  }
}
