/*
 * Negative-button callback that deletes the gallery's selected items in a main-thread coroutine
 * and then leaves select mode, skipping the call while isRefreshing is set.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DeleteSelectedAction(

        private val fragment: GalleryFragment

) : AlertBuilder.DialogCallbacks() {

    override fun onNegative() {

        fragment.run {

            if (isRefreshing) return

            isRefreshing = true

            lastOpSucceeded = true

            // Copies the ids first, so the coroutine gets a fixed list even after toggleSelectMode
            // runs.
            val selectedIds = adapter.selectedIds.toList()

            GlobalScope.launch(Dispatchers.Main) {

                deleteSelected(selectedIds)

            }

            toggleSelectMode()

            isRefreshing = false

        }

    }

}
