/*
 * Row holder for a login option image; it keeps the listener that ImageLoadedListener asks to
 * close.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.login.DemoThemeAdapter
import app.databinding.ImageOnlyBinding

class LoginOptionViewHolder(val binding: ImageOnlyBinding,
        val listener: DemoThemeAdapter.LoginStepListener)
    : RecyclerView.ViewHolder(binding.root)
