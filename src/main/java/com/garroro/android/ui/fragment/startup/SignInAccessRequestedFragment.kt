/*
 * Shows the screen for a sign-in access request as a data-bound layout. The base fragment's
 * callbacks supply the event, fonts and theme, which set the title text, the title font, the
 * background image and the colours. Because every callback writes through binding, onCreateView
 * must run before any of them.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.FontTypes
import com.bumptech.glide.Glide
import app.databinding.AccessRequestedBinding
import app.model.CurrentFont
import app.model.CurrentTheme
import java.util.NoSuchElementException

class SignInAccessRequestedFragment : BaseStartFragment() {

    /**
     * Set in onCreateView; onEventLoaded, onFontsLoaded and onThemeLoaded throw if called before it.
     */
    lateinit var binding: AccessRequestedBinding

    override fun onEventLoaded(event: MainEvent) {
        binding.title.setTxt(event.description)
    }

    /**
     * Uses the first font whose type matches TITLE2 and stops there. An empty list, or one with no
     * TITLE2 entry, throws NoSuchElementException.
     */
    override fun onFontsLoaded(fonts: List<CurrentFont>) {
        for (f in fonts) {
            if (f.type == FontTypes.TITLE2.type) {
                binding.title.setFont(f)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun onThemeLoaded(theme: CurrentTheme) {
       val dm: DisplayMetrics? = context?.resources?.displayMetrics
        if (dm != null) {
            // Passes the screen's height-to-width ratio, so a 1080×1920 portrait display gives
            // about 1.78. Without display metrics, null is passed below and Glide is bound to the
            // view instead of the context.
            theme.pickBackgroundImage(dm.heightPixels * 1f / dm.widthPixels)
                .let {
                    binding.iconView.let { view ->
                        Glide.with(context!!)
                            .load(it)
                            .into(view)
                    }
                }
        }
        if (dm == null) {
            theme.pickBackgroundImage(null)
                .let {
                    binding.iconView.let { view ->
                        Glide.with(view)
                            .load(it)
                            .into(view)
                    }
                }
        }

        // The divider takes the navigation colour, while the title background takes colorExact.
        binding.dividerView.setBackgroundColor(theme.colorAppNav)

        binding.title.bgColor = theme.colorExact
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with attachToRoot false because the fragment returns the root and does not add
        // it to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_requested, container, false)
        // Exposes this fragment to the layout's binding expressions.
        binding.accessRequestedFragment = this

        binding.title.applyCutoutTopMargin()

        // Logs a screen-open event each time the view is created, including when it is re-created.
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "sign-in-requested",
            "User opens sign-in access requested success screen!"
        )

        return binding.root
    }
}
