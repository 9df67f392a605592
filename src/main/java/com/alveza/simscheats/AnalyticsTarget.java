package com.alveza.simscheats;

/**
 * A new value needs a matching case in getTracker, or getTracker throws.
 */
public enum AnalyticsTarget {
    // Each value has its own Tracker, fetched from
    // AnalyticsTrackers.getTracker(AnalyticsTarget)
    APP
}
