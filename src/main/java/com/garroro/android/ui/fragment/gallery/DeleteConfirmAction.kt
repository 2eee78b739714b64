/*
 * Deletes one gallery item on the server when the dialog's negative action fires, then refreshes
 * the local gallery. A main-thread coroutine sends the user's email, the event id and the
 * fragment's itemId. GalleryRepository is reloaded from the network only when the reply status is
 * 1.
 */
package com.garroro.android.ui.fragment.gallery

import android.widget.Toast
import app.ui.AlertBuilder
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.repo.UsersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DeleteConfirmAction(val fragment: ItemSectionGalleryFragment) :
    AlertBuilder.DialogCallbacks() {


    override fun onNegative() {
        // Captured before the coroutine starts, so the toast can be shown without touching the
        // fragment again.
        val context = fragment.baseActivity?.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = MainApp.instance.network.galleryDeleteAsync(
                    UsersRepository.email,
                    fragment.baseActivity!!.mainEvent.id,
                    fragment.itemId
                )
                if (response.status == 1) {
                    GalleryRepository.loadFromNet()
                }
            } catch (e: Exception) {
                // Any failure, including a null baseActivity, shows the network error toast when a context is available.
                if (context != null) {
                    Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }
}
