package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's crash reporting, which is not served here: starting it does nothing.
 */
public class Fabric {

    /**
     * Empty here; Fabric's real with starts the given kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
