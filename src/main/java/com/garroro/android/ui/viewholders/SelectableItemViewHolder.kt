/*
 * Row holder that pairs a two-text binding with a callback taking the invite the row stands for.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoTextBinding2
import app.model.Invite

class SelectableItemViewHolder(val binding: TwoTextBinding2,
                               val listener: (invite: Invite) -> Unit): RecyclerView.ViewHolder(binding.root)
