/*
 * Keeps the local RSVP tables in step with the server and reports progress through one shared
 * status LiveData. All state sits in the companion object, so every caller shares the same ids,
 * status and loading flag, and callers set subEventId or guestId before calling the loaders that
 * read them. loadFromNet, loadFromNetForAdmin and loadFromNetForGuest each fetch over the network
 * in a GlobalScope coroutine, turn the reply into Guest and GuestAccess rows, write them through
 * the guests DAO, and post LOADING and then SUCCESS or ERROR. The widget functions either fetch
 * one guest's widgets into the sub-events DAO or send answers back, showing a toast when a send
 * fails. clear empties the guest tables and resets the status.
 */
package com.garroro.android.repo

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.android.util.formatErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.withTransaction
import app.model.Guest
import app.model.GuestAccess

/**
 * Has no instance state; callers use the companion members directly.
 */
class RSVPsRepository {
    companion object {
        /**
         * Every loader here posts LOADING when it starts and SUCCESS or ERROR when it ends, so
         * observers see whichever load posted last. It starts at NOT_LOADED, and clear sets it
         * back to that. postValue lets IO and Default threads set it, and the value reaches
         * observers later on the main thread.
         */
        val status = MutableLiveData<RepoStatus>(RepoStatus.NOT_LOADED)
        /**
         * Read only by loadFromNet. loadRSVPWidgets and the respond functions take their own
         * subEventId parameter, which shadows this field.
         */
        var subEventId: Int = 0
        /**
         * Read by loadFromNetForAdmin and loadFromNetForGuest for the request. In the admin load
         * it also picks which access rows are deleted before the new ones go in.
         */
        var guestId: Int = 0
        // Set by BaseActivity.onDataLoaded with guestId: the signed-in user's id and whether that
        // user administers the event.
        var userId: Int = 0
        var isAdmin: Boolean = false

        // when set, a successful loadFromNet is followed by loadFromNetForAdmin
        var reloadPending: Boolean = false

        // true from the moment loadFromNet launches until that load has finished
        private val netLoading = AtomicBoolean(false)

        /**
         * Load rsvp guest accounts.
         */
        fun loadFromNet() {
            // status.value holds only values already delivered on the main thread. It also reads
            // LOADING while an admin or guest load runs, so any running load blocks a new call
            // here.
            if (status.value == RepoStatus.LOADING) return
            // postValue delivers LOADING later, so two quick calls could both pass the status
            // check. The compare-and-set lets only the first through until the finally block
            // clears the flag.
            if (!netLoading.compareAndSet(false, true)) return
            GlobalScope.launch(Dispatchers.IO) {
                status.postValue(RepoStatus.LOADING)
                try {
                    val networkApi = MainApp.requireInstance().network
                    val resResult = networkApi.rsvpSubEventGuestsAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        subEventId
                    )

                    if(resResult.isSucceed()){
                        // A null result becomes an empty list, so a successful reply without data
                        // inserts nothing and still posts SUCCESS.
                        val resDb: List<GuestAccess> = resResult.result?.toDb() ?: listOf()

                        // No delete runs first here, unlike the admin and guest loads, so these
                        // rows are added to whatever is already stored.
                        MainApp.requireInstance().database.guestsDao().insertGuestFlags(resDb)


                        status.postValue(RepoStatus.SUCCESS)
                        // The flag is read after SUCCESS is posted, so the chained admin load then
                        // posts its own LOADING. The flag is not cleared here, so every successful
                        // call chains again while it stays set.
                        if (reloadPending){
                            loadFromNetForAdmin()
                        }
                    } else {
                        status.postValue(RepoStatus.ERROR)
                    }

                } catch (e:Exception) {
                    status.postValue(RepoStatus.ERROR)
                } finally {
                    // Runs on success, failure and exception alike, so one failed load does not
                    // block later calls. The chained admin load starts its own coroutine, so the
                    // flag clears without waiting for it.
                    netLoading.set(false)
                }
            }


        }


        /**
         * Replaces the access rows stored under guestId with one row per guest per sub event from
         * the reply, plus one placeholder row per sub event. It neither checks status nor uses
         * netLoading, so it can run alongside another load. The request and row building run on
         * Main, and the DAO calls move to Default.
         */
        fun loadFromNetForAdmin() {
            GlobalScope.launch(Dispatchers.Main) {
                status.postValue(RepoStatus.LOADING)
                try {
                    val networkApi = MainApp.requireInstance().network
                    val resResult = networkApi.rsvpGuestsSubEventGetAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        guestId)


                    // Success is judged here by the status field being equal to 1. Any other value
                    // posts ERROR and leaves the stored rows as they were.
                    if (resResult.status == 1) {
                        val resInsertDb = arrayListOf<GuestAccess>()

                        val listRsvpToGuest = resResult.result?.subevents ?: listOf()

                        for (rsvp in listRsvpToGuest) {
                            for (entry in rsvp.rsvp.entries) {
                                // guest is a var written inside the withContext lambda, so the
                                // compiler cannot smart-cast it. That is why the ?. and !! below
                                // are needed. After the if/else, both branches have left it
                                // non-null.
                                var guest: Guest? = null
                                withContext(Dispatchers.Default) {
                                    // An existing stored guest is reused, so fields the reply does
                                    // not carry, such as userId, plusOne and position, keep their
                                    // stored values. Only the fields set below are overwritten.
                                    guest = MainApp.requireInstance().database.guestsDao()
                                        .getGuestStat(entry.value.gid)
                                }

                                if (guest == null)
                                    // A guest not yet stored is built from the entry. A missing
                                    // group_id becomes 1 and a missing rsvp_ts becomes 0.
                                    guest = Guest(
                                        id = entry.value.gid,
                                        firstName = entry.value.name_first,
                                        lastName = entry.value.name_last,
                                        email = entry.value.email,
                                        isChild = entry.value.is_child == 1,
                                        groupId = entry.value.group_id ?: 1,
                                        attend = entry.value.attend,
                                        rsvpTimeStamp = entry.value.rsvp_ts ?: 0, userId = null, plusOne = 0, position = 0
                                        )
                                else {
                                    // These edits change only the in-memory object. This function
                                    // writes GuestAccess rows and not Guest rows, so the guest
                                    // table itself is not updated.
                                    guest?.firstName = entry.value.name_first
                                    guest?.lastName = entry.value.name_last
                                    guest?.email = entry.value.email
                                    guest?.isChild = entry.value.is_child == 1
                                    guest?.groupId = entry.value.group_id ?: 1
                                    guest?.attend = entry.value.attend
                                    guest?.rsvpTimeStamp = entry.value.rsvp_ts ?: 0
                                }


                                // A null attend is stored as "x". Example: a sub event with two
                                // entries gives two rows here, and with the placeholder below that
                                // sub event gets three rows in all.
                                resInsertDb.add(
                                    GuestAccess(0,
                                        guest!!.id,
                                        rsvp.subevent_id,
                                        guest!!.attend ?: "x",
                                        guest!!.rsvpTimeStamp,
                                        guest!!.firstName,
                                        guest!!.lastName,
                                        guest!!.groupId
                                    ))
                            }

                            // placeholder row for the sub event
                            resInsertDb.add(
                                GuestAccess(0, -1, rsvp.subevent_id, "x", null, null, null, -1)
                            )
                        }

                        //save to db
                        withContext(Dispatchers.Default) {
                            // Delete comes before insert, so the rows for guestId are replaced
                            // rather than added to.
                            MainApp.requireInstance().database.guestsDao().deleteAccessesForGuest(guestId)
                            MainApp.requireInstance().database.guestsDao().insertGuestFlags(resInsertDb)
                        }
                        status.postValue(RepoStatus.SUCCESS)
                    } else {
                        status.postValue(RepoStatus.ERROR)
                    }
                } catch (e: java.lang.Exception) {
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        /**
         * Fetches the guest record and the guest's sub-event RSVPs, then rebuilds the whole guest
         * and access tables from them. Both requests finish before either reply is used, so an
         * exception from either one posts ERROR and writes nothing.
         */
        fun loadFromNetForGuest() {
            GlobalScope.launch(Dispatchers.Main) {
                status.postValue(RepoStatus.LOADING)
                try {
                    val networkApi = MainApp.requireInstance().network
                    // This reply supplies group_plusone, which decides whether the plus-one
                    // pseudo-guest below is written.
                    val resResult2 = networkApi.rsvpGuestsGetAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        guestId)


                    val resResult = networkApi.rsvpGuestsSubEventGetAsync(
                        MainApp.requireInstance().tag,
                        MainApp.requireInstance().count,
                        guestId)


                    if (resResult.isSucceed()) {
                        // Unlike the admin load, this one also keeps Guest rows. A guest listed
                        // under several sub events is added once per sub event, each copy with
                        // that entry's values, because getGuestStat reads the database and not
                        // this list.
                        val resInsertDb = arrayListOf<Guest>()
                        val resInsertDb2 = arrayListOf<GuestAccess>()
                        val listSubEvents = resResult.result?.subevents ?: listOf()

                        for (rsvp in listSubEvents) {
                            for (entry in rsvp.rsvp.entries) {
                                var guest: Guest? = null
                                withContext(Dispatchers.Default) {
                                    guest = MainApp.requireInstance().database.guestsDao()
                                        .getGuestStat(entry.value.gid)
                                }

                                if (guest == null)
                                    guest = Guest(
                                        id = entry.value.gid,
                                        email = entry.value.email,
                                        firstName = entry.value.name_first,
                                        lastName = entry.value.name_last,
                                        isChild = entry.value.is_child == 1,
                                        groupId = entry.value.group_id ?: 1,
                                        attend = entry.value.attend,
                                        rsvpTimeStamp = entry.value.rsvp_ts ?: 0, userId = null, plusOne = 0, position = 0
                                        )
                                else {
                                    guest?.firstName = entry.value.name_first
                                    guest?.lastName = entry.value.name_last
                                    guest?.email = entry.value.email
                                    guest?.isChild = entry.value.is_child == 1
                                    guest?.groupId = entry.value.group_id ?: 1
                                    guest?.attend = entry.value.attend
                                    guest?.rsvpTimeStamp = entry.value.rsvp_ts ?: 0
                                }


                                resInsertDb.add(guest!!.copy())
                                resInsertDb2.add(
                                    GuestAccess(0,
                                        guest!!.id,
                                        rsvp.subevent_id,
                                        guest!!.attend ?: "x",
                                        guest!!.rsvpTimeStamp,
                                        guest!!.firstName,
                                        guest!!.lastName,
                                        guest!!.groupId
                                    ))
                            }

                            // placeholder row for the sub event
                            resInsertDb2.add(
                                GuestAccess(0, -1, rsvp.subevent_id, "x", null, null, null, -1)
                            )
                        }

                        //save to db
                        // in one transaction, so that a load running at the same time does not interleave with it
                        MainApp.requireInstance().database.withTransaction {
                            // Every guest and access row is deleted before the new ones go in, so
                            // guests missing from the reply are no longer stored. The plus-one
                            // pseudo-guest below is inserted after this rebuild.
                            MainApp.requireInstance().database.guestsDao().deleteAll()
                            MainApp.requireInstance().database.guestsDao().deleteGuestFlags()
                            MainApp.requireInstance().database.guestsDao().insertGuests(resInsertDb)
                            MainApp.requireInstance().database.guestsDao().insertGuestFlags(resInsertDb2)
                        }
                        status.postValue(RepoStatus.SUCCESS)
                    } else {
                        status.postValue(RepoStatus.ERROR)
                    }

                    // Handled even when the sub-event request failed. In that case the
                    // pseudo-guest is added to the tables left from the previous load.
                    if (resResult2.isSucceed()) {
                        // Plus-ones are stored as one pseudo-guest with id, userId and groupId
                        // all -1. Its position of Int.MAX_VALUE places it after every other guest
                        // in an ascending sort. Example: group_plusone = 2 gives plusOne = 2.
                        if ((resResult2.result?.group_plusone ?: 0) > 0){
                            withContext(Dispatchers.Default) {
                                MainApp.requireInstance().database.guestsDao().insertGuests(listOf<Guest>(
                                    Guest(
                                        id = -1,
                                        userId = -1,
                                        plusOne = (resResult2.result?.group_plusone ?: 0),
                                        isChild = false,
                                        groupId = -1,
                                        position = Int.MAX_VALUE, firstName = null, lastName = null, email = null
                                    )
                                ))
                            }
                        }
                        // SUCCESS is posted again only when both requests succeeded, so a failed
                        // sub-event request is not hidden by this one's success.
                        if (resResult.isSucceed()) status.postValue(RepoStatus.SUCCESS)
                    } else {
                        // This ERROR can follow a SUCCESS posted above, which leaves ERROR as the
                        // final status.
                        status.postValue(RepoStatus.ERROR)
                    }



                } catch (e: java.lang.Exception) {
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }


        /**
         * Fetches the widgets for one sub event and guest and hands the widgets, flags and choices
         * to updateData in a single call. Both parameters shadow the companion fields of the same
         * name. Failures and exceptions are ignored and status is not touched, so the caller gets
         * no signal. This request sends count but not tag.
         */
        fun loadRSVPWidgets(subEventId: Int, guestId: Int){
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val resResult = api.rsvpWidgetsGetAsync(MainApp.requireInstance().count, subEventId, guestId)
                    if (resResult.isSucceed()){

                        //save to db
                        val listWidgets = resResult.result?.toDbWidgetOnly(subEventId, guestId) ?: listOf()
                        // Each conversion falls back to an empty list when result is null, and all
                        // three lists are still passed to updateData.
                        val listFlags = resResult.result?.toDbWidgetFlags(guestId) ?: listOf()
                        val listChoices = resResult.result?.toDbWidgetChoices(guestId) ?: listOf()

                        MainApp.requireInstance().database.subEventsDao().updateData(subEventId, guestId, listWidgets, listFlags, listChoices)

                    }
                } catch (e:Exception){}
            }

        }

        /**
         * Sends a free-text answer for one widget and writes nothing locally. A refused answer
         * shows the server's formatted errors, and an exception shows the network_error string,
         * both as a short toast.
         */
        fun responseRSVPMessage(subEventId: Int, guestId: Int, widgetId: Int, message: String){
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.rsvpWidgetRespondAsync(MainApp.requireInstance().count, subEventId, guestId, widgetId, message)
                    if (!result.isSucceed()) showResponseError(result.errors.formatErrors())
                } catch (e:Exception){ showResponseError(MainApp.requireInstance().getString(R.string.network_error)) }
            }
        }

        /**
         * Sends the choice id as text through the same respond call used for message answers, with
         * the same error handling. This function writes no local choice rows; updateChoices does
         * that.
         */
        fun responseRSVPQuestion(subEventId: Int, guestId: Int, widgetId: Int, choiceId: Int) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = MainApp.requireInstance().network
                    val result = api.rsvpWidgetRespondAsync(MainApp.requireInstance().count, subEventId, guestId, widgetId, choiceId.toString())
                    if (!result.isSucceed()) showResponseError(result.errors.formatErrors())
                } catch (e:Exception){ showResponseError(MainApp.requireInstance().getString(R.string.network_error)) }
            }

        }

        /** An answer the server did not record is reported, as the other editors report a refused save. */
        private suspend fun showResponseError(message: String) = withContext(Dispatchers.Main) {
            // A Toast has to be shown from the main thread, which is why the IO coroutines switch
            // to Main here. The application instance serves as the context, so no activity is
            // needed.
            Toast.makeText(MainApp.requireInstance(), message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Writes the choices to the local database only. It sends no request to the server and
         * does not change status.
         */
        fun updateChoices(choices: List<RSVPWidgetChoice>){
            GlobalScope.launch(Dispatchers.IO) {
                MainApp.requireInstance().database.subEventsDao().updateRsvpChoices(choices)
            }
        }

        /**
         * Runs in the caller's coroutine context and clears the guest-related tables one after
         * another, then posts NOT_LOADED. The companion ids and reloadPending keep their values.
         */
        suspend fun clear(){
            MainApp.requireInstance().database.guestsDao().clear()
            MainApp.requireInstance().database.guestsDao().deleteAll()
            MainApp.requireInstance().database.guestsDao().deleteGuestFlags()
            MainApp.requireInstance().database.guestsDao().deleteRsvps()
            status.postValue(RepoStatus.NOT_LOADED)

        }
    }
}
