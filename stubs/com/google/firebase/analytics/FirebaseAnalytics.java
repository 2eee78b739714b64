// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry
// here does not serve and which needs a Firebase project. It accepts the events the app logs and
// keeps them, in order, where a test can read them (getLoggedEvents); nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** One instance per process, whatever context asks for it. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Keeps a copy of the parameters, so later changes to the caller's bundle do not show. */
    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            loggedEvents.add(new LoggedEvent(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** The events logged so far, oldest first. */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    /** An event as the app logged it: its name and parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Event names the app uses, with the values Firebase defines for them. */
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";

        private Event() {
        }
    }

    /** Parameter names the app uses, with the values Firebase defines for them. */
    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String METHOD = "method";
        public static final String PRICE = "price";

        private Param() {
        }
    }
}
