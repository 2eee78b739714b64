/*
 * Opens a link string through an app chooser, sending email addresses to a mail composer and
 * everything else to a viewer.
 */
package com.garroro.android.ui.base

import android.content.Intent
import android.net.Uri
import com.garroro.android.R
import com.garroro.android.isEmail
import app.ui.AlertBuilder.DialogCallbacks

internal class LinkOpener(private val link: String, private val activity: BaseActivity) : DialogCallbacks() {
    override fun onNegative() {
        var intent: Intent? = null
        if (link.isEmail() || link.startsWith("mailto:", true)) {
            val mailLink = if (link.startsWith("mailto:", true)) link else "mailto:" + link
            intent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailLink).normalizeScheme())
        } else {
            val link = if (link.startsWith("http", true)) link else "https://$link"
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(link).normalizeScheme())
        }

        val chooser = Intent.createChooser(intent, activity.getString(R.string.open_link_with))
        // A failure to start the chooser is swallowed, so the dialog action never crashes the
        // activity.
        try {
            activity.startActivity(chooser)
        } catch (t: Throwable) {
        }
    }

}
