/*
 * Forwards process lifecycle events to AppOpenManager: callMethods reacts only to the specific
 * ON_START event, not the catch-all pass, and calls the manager's onStart.
 */
package com.dorririx.namemaker.activity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // onAny is true on the pass meant for catch-all handlers; the manager has none, so that
        // pass does nothing.
        if (!onAny && event == Lifecycle.Event.ON_START) {
            // Call onStart only once per event. With a null logger, onStart always runs.
            if (logger != null && !logger.approveCall("onStart", 1)) {
                return;
            }
            this.mReceiver.onStart();
        }
    }
}
