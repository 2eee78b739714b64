/*
 * Edits two session overrides stored in SessionPrefs: a custom API host and a locale. The switch
 * is checked when a custom URL is stored. That URL is split on a host pattern to fill the two text
 * fields, and the fields are visible only while the switch is on. The locale spinner lists a fixed
 * set of tags and preselects the stored one. Picking any entry calls applyLocale, which shows the
 * save action. The action button's listener comes from getActionClickListener.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import app.databinding.AbstractSpinnerEditorBinding
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ClickHandler

class TestFragment : BaseFragment() {

    lateinit var binding: AbstractSpinnerEditorBinding

    /**
     * "Default" is the entry selected when no locale override is stored, because an empty stored
     * value is mapped to it below.
     */
    val locales: Array<String> = arrayOf("Default", "en-US", "en-GB", "en-CA", "en-ZA", "en-ES", "en-AU",
        "es-ES", "es-MX", "fr-FR", "fr-CA", "he-IL", "nl-NL", "ru-RU", "ro-RO", "hi-IN")

    companion object { const val DEFAULT_ID = 0 }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun isPlusOneFragment(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        val buttonType = binding.switchButton
        buttonType.applyCutoutTopMargin()

        // SessionPrefs.instance is created if absent before SessionPrefs.pref is read.
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        var customUrl = SessionPrefs.pref.getString("com.garroro.android.control.session.custom_api_url", "")
        buttonType.isChecked = !customUrl.isNullOrEmpty()
        buttonType.setOnCheckedChangeListener(GuestEditCheckListener(this, 1))

        // The naming is crossed: first is editorTwo and receives the part before the pattern,
        // while second is editorOne.
        val first = binding.editorTwo
        val second = binding.editorOne
        if (customUrl.isNullOrEmpty()) {
            first.setText("")
            second.setText("")
        } else {
            // The pattern's dots are regex wildcards. A value of dev, then the pattern, then :8080
            // splits into dev and :8080, so editorTwo shows dev and editorOne shows 8080.
            // dropLastWhile removes the empty trailing part left when nothing follows the pattern.
            val parts: Array<String> = customUrl!!.split(Regex(".eventhost.example")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.isNotEmpty()) {
                first.setText(parts[0])
            }
            if (parts.size > 1) {
                second.setText(parts[1].replace(":", ""))
            }
        }

        // Runs after isChecked is set, so the fields start out matching the switch.
        updateCustomApiVisibility()

        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        // The elvis operator covers only null. An empty stored string is turned into "Default" by
        // the next check.
        var locale = SessionPrefs.pref.getString("com.garroro.android.control.session.custom_locale", "") ?: "Default"
        if (locale.isEmpty()) {
            locale = "Default"
        }

        val localeList: MutableList<String> = ArrayList(listOf(*locales))
        // The index is -1 when the stored locale is not one of the entries in locales.
        val localeIndex = localeList.indexOf(locale)

        val localeSpinnerAdapter = ArrayAdapter(context!!, R.layout.settings_spinner_item, localeList)
        localeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val localeSpinner = binding.spinner
        localeSpinner.adapter = localeSpinnerAdapter
        localeSpinner.setSelection(localeIndex)
        localeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                applyLocale()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard,
            "dashboard-test", "User found test screen!")
        return binding.root
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return ClickHandler(this, 6)
    }

    /**
     * beginDelayedTransition animates the change, and both editors are shown only while the switch
     * is checked.
     */
    fun updateCustomApiVisibility() {
        TransitionManager.beginDelayedTransition(binding.rootLayout, null)
        val visibility = if (binding.switchButton.isChecked) View.VISIBLE else View.GONE
        binding.editorOne.visibility = visibility
        binding.editorTwo.visibility = visibility
    }

    /** A new locale is stored by the save action, like the custom API host. */
    fun applyLocale() {
        showSaveAction()
    }
}
