/*
 * Replaces the stored sections with ones fetched for the app's tag and count, each step in a
 * GlobalScope coroutine. When that request fails or throws, loadFromEvent requests the event info
 * and stores its sections instead. After either successful write, refreshSections deletes and
 * re-inserts a fixed Home section, and observeSectionByType reads one section by type as LiveData.
 */
package com.garroro.android.repo

import androidx.lifecycle.LiveData
import app.model.Section
import com.garroro.android.MainApp
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SectionsRepository {
    companion object{
        /**
         * Shared companion state passed to toDb, read when the reply is converted rather than when
         * loadFromNet is called.
         */
        var toDbFlag = false
        fun loadFromNet(){
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val network = MainApp.requireInstance().network
                    val result = network.getSectionsAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count
                    )
                    if (result.isSucceed) {
                        MainApp.requireInstance().database.sectionsDao()
                            .updateData(result.result?.toDb(toDbFlag) ?: emptyList())
                        // The reload empties the table, Home's own row with it: it is put back.
                        refreshSections()
                    } else{
                        // An unsuccessful reply and a thrown exception both lead to the event
                        // fallback.
                        loadFromEvent()
                    }
                } catch (ex:Exception){
                    loadFromEvent()
                }
            }
        }
        // Fallback: takes the sections from the event info instead
        private fun loadFromEvent(){
            GlobalScope.launch(Dispatchers.IO) {
                try{
                    val network = MainApp.requireInstance().network
                    val result = network.eventInfoAsync(
                        MainApp.requireInstance().count,
                        1
                    )
                    if (result.isSucceed) {
                        MainApp.requireInstance().database.sectionsDao()
                            .updateData(result.result?.event?.sectionToDb() ?: emptyList())
                        refreshSections()
                    }
                } catch (ex:Exception){
                    // Failures are ignored
                }
            }
        }
        fun refreshSections(){
            val homeSection = Section(-1000, "", MenuTypes.HOME, 0, 10000)
            // Launched without a dispatcher, so it runs on Dispatchers.Default as its own
            // coroutine, not inside the caller's IO coroutine.
            GlobalScope.launch {
                val sectionsDao = MainApp.requireInstance().database.sectionsDao()
                // The Section has the same values on each call, so deleting before inserting keeps
                // one Home row across repeated calls.
                sectionsDao.deleteSection(homeSection)
                sectionsDao.insertSection(homeSection)
            }
        }
        // The stored section whose type is the given MenuTypes name
        fun observeSectionByType(type: String?): LiveData<Section?> =
            MainApp.requireInstance().database.sectionsDao().getSectionsByType(type)
    }

}
