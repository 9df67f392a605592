/*
 * Process-wide holder of analytics Tracker objects keyed by AnalyticsTarget. initialize must run
 * exactly once, and before any getInstance call; breaking either rule throws
 * IllegalStateException. getTracker builds a target's tracker on its first request and caches it,
 * so later calls return the same Tracker.
 */
package com.alveza.simscheats;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private static AnalyticsTrackers instance;

    private final Context context;
    private final Map<AnalyticsTarget, Tracker> trackers = new HashMap<>();

    private AnalyticsTrackers(Context context) {
        // Keeps the application context rather than the caller's context, so the static singleton
        // does not hold on to the activity that initialized it.
        this.context = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(AnalyticsTarget target) {
        if (!trackers.containsKey(target)) {

            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }

            trackers.put(target, tracker);

        }

        return trackers.get(target);
    }
}
