/*
 * Forwards a chosen email template straight to the adapter's itemClickListener.
 */
package com.garroro.android.ui.adapter.dashboard

import app.model.EmailTemplate

internal class EmailTemplateSelectionCallback(private val adapter: EmailTemplatesAdapter) : (EmailTemplate) -> Unit {
    override fun invoke(emailTemplate: EmailTemplate) {
        adapter.itemClickListener.invoke(emailTemplate)
    }
}
