package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.widget.ArrayAdapter
import app.model.KeyGroup
import com.garroro.android.R

/**
 * Spinner adapter listing the key-people groups by title, one row per group in list order, so a
 * row's position is the group's index in groups. A group without a title shows an empty row.
 */
class KeyGroupArrayAdapter(context: Context, groups: List<KeyGroup>) :
    ArrayAdapter<String>(context, R.layout.settings_spinner_item, groups.map { it.title.orEmpty() }) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
