/*
 * Exposes theme data from the app database and ThemesRepository to screens as LiveData. Filtered
 * queries come from the repository, and the instance keeps the last result in themes, so the next
 * filter call can detach the fragment's observers from it before storing the new one. Liking and
 * disliking write ThemeFavourite rows in viewModelScope, while the companion functions return
 * database observables that need no instance.
 */
package com.garroro.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroro.android.MainApp
import com.garroro.android.repo.ThemesRepository
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.enums.RepoStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ThemeFavourite

class ThemesViewModel : ViewModel() {
    /**
     * Last filtered result; null until getFilteredThemes first runs.
     */
    var themes: LiveData<List<Theme>>? = null

    suspend fun getFilteredThemes(fragment: ThemesFragment, typeId: Int, styleIds: List<Int>, designerIds: List<Int>, trendingOnly: Boolean, colorId: Int, favoritesOnly: Boolean): LiveData<List<Theme>> {
        val filtered = ThemesRepository.getFilteredThemes(typeId, styleIds, designerIds, trendingOnly, colorId, favoritesOnly)
        // Detach the fragment from the previous result before it is replaced
        withContext(Dispatchers.Main) {
            // LiveData.removeObservers must run on the main thread, so this switch is needed when
            // the caller is on a background dispatcher.
            themes?.removeObservers(fragment)
        }
        themes = filtered
        return filtered as LiveData<List<Theme>>
    }

    fun dislikeTheme(id: Int) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            MainApp.requireInstance().database.themesDao().deleteFavourite(ThemeFavourite(id))
        }
    }

    fun likeTheme(id: Int) {
        viewModelScope.launch {
            MainApp.requireInstance().database.themesDao().insertFavourite(ThemeFavourite(id))
        }
    }

    companion object {
        fun getAllThemes(): LiveData<List<Theme>> {
            return MainApp.requireInstance().database.themesDao().observeAllThemes()
        }

        fun getThemesWithRefresh(update: Boolean): LiveData<List<Theme>> {
            // Example: a first call with update false while the status is NOT_LOADED still starts
            // a network load, and later calls with false only observe the database.
            if (ThemesRepository.status.value == RepoStatus.NOT_LOADED) {
                ThemesRepository.loadFromNet()
                return MainApp.requireInstance().database.themesDao().observeSortedThemes()
            }
            if (update) ThemesRepository.loadFromNet()
            return MainApp.requireInstance().database.themesDao().observeSortedThemes()
        }

        fun getTheme(id: Int): LiveData<Theme?> {
            return MainApp.requireInstance().database.themesDao().observeThemeById(id)
        }

        // The colour schemes of a theme: the theme itself and the themes whose parent it is.
        fun getThemeColors(id: Int): LiveData<List<Theme>> {
            return MainApp.requireInstance().database.themesDao().observeThemeColors(id)
        }

        /**
         * Observes the ThemeFavourite stored under the given id, the same key that likeTheme and
         * dislikeTheme write.
         */
        fun getThemeVariant(variant: Int): LiveData<ThemeFavourite?> {
            return MainApp.requireInstance().database.themesDao().observeFavourite(variant)
        }
    }
}
