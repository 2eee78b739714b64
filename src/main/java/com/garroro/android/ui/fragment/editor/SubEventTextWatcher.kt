/*
 * Copies every edit of the watched text into the fragment's menuSection title and shows the save
 * action. The before and after callbacks do nothing.
 */
package com.garroro.android.ui.fragment.editor

import android.text.Editable
import android.text.TextWatcher

internal class SubEventTextWatcher(fragment: EditSubEventFragment) : TextWatcher
{
    val fragment: EditSubEventFragment


    init
    {
        this.fragment = fragment
    }


    override fun afterTextChanged(s: Editable?)
    {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    {
        // A null sequence is stored as an empty title, and the save action is shown on every
        // keystroke.
        this.fragment.menuSection.title = s?.toString() ?: ""
        this.fragment.showSaveAction()
    }
}
