/*
 * A horizontal admin cell that inflates its own layout into itself and fills the caption and image
 * from the same AdminPanelCell attributes that the vertical cell reads.
 */
package com.garroro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import app.databinding.IconTitleViewBase

class AdminPanelCellHorizontal(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent with attach set to true makes the inflated views children of this
        // ConstraintLayout.
        DataBindingUtil.inflate<IconTitleViewBase>(inflater, R.layout.widget_admin_panel_cell_horizontal, this, true).apply {
            val attrArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AdminPanelCell, 0, 0)
            try {
                // index 0: label text, index 1: icon resource (with a default drawable)
                captionText.text = attrArray.getString(0)
                imageView.setImageResource(attrArray.getResourceId(1, 2131165372))
            } finally {
                attrArray.recycle()
            }
        }
    }
}
