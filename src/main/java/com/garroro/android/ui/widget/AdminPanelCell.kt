/*
 * A compound view that inflates its cell layout into itself and sets the label text and icon from
 * the AdminPanelCell XML attributes.
 */
package com.garroro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import app.databinding.IconTextBinding2

class AdminPanelCell(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        DataBindingUtil.inflate<IconTextBinding2>(inflater, R.layout.widget_admin_panel_cell, this, true).apply {
            // Attributes are read inside the binding's apply block so the bound views already
            // exist, and recycle sits in finally so the typed array is returned even if a read
            // throws.
            val attrArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AdminPanelCell, 0, 0)
            try {
                // index 0: label text, index 1: icon resource (with a default drawable)
                labelView.text = attrArray.getString(0)
                iconView.setImageResource(attrArray.getResourceId(1, 2131165372))
            } finally {
                attrArray.recycle()
            }
        }
    }
}
