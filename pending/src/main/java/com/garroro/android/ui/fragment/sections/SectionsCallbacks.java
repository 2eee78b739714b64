/*
 * One class implements five unrelated callback interfaces, so a single instance can serve as a
 * swipe-refresh listener, an event-store mapper, a library-version extractor, a crash-report JSON
 * parser or a Play services task continuation. Only onRefresh reads $id; the other methods behave
 * the same for every id.
 */
package com.garroro.android.ui.fragment.sections;

import android.content.Context;
import android.util.JsonReader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.repo.HotelsRepository$Companion;
import com.garroro.android.repo.TravelRepository$Companion;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.k_2;

import crashreport.ReportJsonParser;
import encoding.PayloadEncoding;
import eventstore.EventStore;
import libinfo.LibraryVersion;

public final class SectionsCallbacks implements SwipeRefreshLayout.OnRefreshListener, EventStore.Mapper, LibraryVersion.Extractor, ReportJsonParser.ObjectParser, Continuation {
    public final int $id;

    public SectionsCallbacks(int id) {
        this.$id = id;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        PayloadEncoding encoding = EventStore.ENCODING;
        // Always throws, keeping the incoming Throwable as the cause, so this mapper never returns
        // normally and callers see only the exception with its fixed message.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    @Override
    public final void onRefresh() {
        // Id 0 asks the hotels repository to refresh; every other id, including negatives,
        // refreshes the travel repository instead.
        switch (this.$id) {
            case 0: {
                int stable = HotelsFragment.$stable;
                HotelsRepository$Companion.refresh();
                return;
            }
            default: {
                int stable = TravelFragment.$stable;
                TravelRepository$Companion.refresh();
                return;
            }
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonParser.parseElement(jsonReader);
    }

    @Override
    public final String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name, as for an app not installed through a store, yields an empty
        // string and is never passed on to FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public final Object then(Task task) {
        Object lock = k_2.c;
        // Returns the boxed Integer -1 whatever the task's outcome, because the task is never
        // inspected.
        return -1;
    }
}
