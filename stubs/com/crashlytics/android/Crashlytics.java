package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which is not served here: a kit that reports nothing.
 */
public class Crashlytics {
}
