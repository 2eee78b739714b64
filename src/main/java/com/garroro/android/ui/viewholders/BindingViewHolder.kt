/*
 * Holds a title binding so an adapter can reach the row's views after inflation.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBaseBinding

class BindingViewHolder(val binding: TitleBaseBinding) : RecyclerView.ViewHolder(binding.root)
