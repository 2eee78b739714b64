/*
 * Welcome section screen themed from the activity's guest colors and main event.
 * onBaseActivityReady colors the root and message and shows either the event photo or a colored
 * block with the title. It then styles the action text from the first guest whose type matches the
 * NAV font type, and shows the welcome text as HTML when there is any. If the guest list has no
 * such entry, it throws NoSuchElementException after the photo and colors are applied.
 * onCreateView observes the welcome section through StoriesObserver while the view exists.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.bumptech.glide.Glide
import app.databinding.WelcomeBinding
import java.util.NoSuchElementException

class WelcomeFragment : BaseFragment() {

    lateinit var binding: WelcomeBinding

    private companion object {

        const val DEFAULT_STATE = 0

    }

    override fun onBaseActivityReady(activity: BaseActivity, theme: Int) {

        binding.rootLayout.setBackgroundColor(activity.guestStats.primaryColor)

        val txtColor =
                activity.guestStats.primaryColor.contrastingTextColor()

        val messageText = binding.messageText

        messageText.setTextColor(txtColor)

        val url =
                activity.mainEvent.photoUrl

        // Null and empty URLs both count as no photo.
        val hasPhoto = !url.isNullOrEmpty()

        val imageView = binding.heroImage

        val titleText = binding.titleText

        if (hasPhoto) {

            Glide
                    .with(activity)
                    .load(activity.mainEvent.photoUrl)
                    .into(imageView)

            titleText.visibility = View.GONE

        } else {

            // Without a photo, the image area takes the secondary color and the title is shown
            // over it in a contrasting color.
            imageView.setBackgroundColor(activity.guestStats.secondaryColor)

            titleText.setTextColor(
                    activity.guestStats.secondaryColor.contrastingTextColor())

            titleText.visibility = View.VISIBLE

        }

        // Only the first matching entry is applied; the return below skips any later matches and
        // the throw.
        activity.guests.forEach { font ->

            if (font.type == FontTypes.NAV.type) {

                val button = binding.actionText

                button.setFont(font)

                button.setTextColor(
                        activity.guestStats.primaryColor.contrastingTextColor())

                val mainEventText =
                        activity.mainEvent.welcomeText

                when {

                    // A null or empty welcome text hides the message instead of rendering blank
                    // HTML.
                    mainEventText.isNullOrEmpty() ->

                        messageText.visibility = View.GONE

                    else -> {

                        messageText.setHtmlTextWithLinks(mainEventText)

                        messageText.visibility = View.VISIBLE

                    }

                }

                return

            }

        }

        // Reached only when no guest matched, which includes an empty list.
        throw NoSuchElementException("Collection contains no element matching the predicate.")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_section_welcome,
                container, false)

        binding.lifecycleOwner = this

        super.onCreateView(inflater, container, savedInstanceState)

        // Looks up the section by the WELCOME constant's name.
        com.garroro.android.repo.SectionsRepository
                .observeSectionByType(MenuTypes.WELCOME.name)
                .observe(
                        viewLifecycleOwner,
                        StoriesObserver(this, 9))

        updateImageVisibility(binding.logoImage)

        // Keeps the content at least as tall as the navigation offset.
        binding.rootLayout.minHeight = baseActivity!!.getNavigationOffset()

        MainApp.requireInstance().logSelectContent(
                type = R.string.event_type_open_screen_section,
                id = "section-welcome",
                name = "User opens welcome section screen!")

        return binding.root
    }

}
