/*
 * Binds the profile header row of the menu. The container gets a pressed-state tint from the guest
 * accent color, and the description shows the user's formatted first and last name in a
 * contrasting color. The avatar shows the main event image through Glide, or falls back to the
 * uppercase first letter of that name. Clicks go through a ClickDispatcher built with this holder
 * and the section.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import android.view.View
import com.bumptech.glide.Glide
import app.databinding.ProfileHeaderBinding2
import app.model.Section
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.MenuTypes
import java.util.Locale

class AvatarViewHolder(
    val binding: ProfileHeaderBinding2,
    val listener: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(section: Section) {
        binding.apply {
            val activity = descriptionText.context as BaseActivity
            val backColor = activity.guestStats.accentColor

            // ColorStateList uses the first state set that matches, and colors pair with states by
            // index. An unpressed container (-state_pressed) gets the 0.7-alpha accent color and a
            // pressed one gets the full accent color.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_pressed)
            )
            val colors = intArrayOf(backColor.withAlpha(0.7f), backColor)

            val colorStateList = ColorStateList(states, colors)

            container.backgroundTintList = colorStateList
            val contrast = activity.guestStats.accentColor.contrastingTextColor()
            descriptionText.setTextColor(contrast)
            descriptionText.text = activity.getString(
                R.string.format_names,
                activity.user.firstName,
                activity.user.lastName
            )
            container.setOnClickListener(ClickDispatcher(14, this@AvatarViewHolder, section))

            secondaryImage.setColorFilter(contrast)
            // A space is appended before taking the first character, so subSequence(0, 1) still
            // has a character when the formatted name is empty; for a name text of "ana lee" the
            // initial is "A".
            val upperName = (descriptionText.text.toString() + " ").uppercase(Locale.getDefault())
            avatarText.text = upperName.subSequence(0, 1)

            // The image replaces the initial only when an image URL exists and the user has
            // photoEnabled; otherwise the letter stays visible.
            if (!activity.mainEvent.imageUrl.isNullOrEmpty() && activity.user.photoEnabled) {
                Glide.with(activity).load(activity.mainEvent.imageUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(imageView)
                avatarText.visibility = View.GONE
            } else {
                avatarText.visibility = View.VISIBLE
            }
        }
    }
}
