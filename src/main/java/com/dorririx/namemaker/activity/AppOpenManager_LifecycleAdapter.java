package com.dorririx.namemaker.activity;

import d.r.d_2;
import d.r.e_2;
import d.r.i_2;
import d.r.n_2;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void a(i_2 owner, e_2.a event, boolean onAny, n_2 logger) {
        int i;
        boolean wasCalled;
        if (logger != null) {
            i = 1;
        } else {
            i = 0;
        }
        // Only ON_START reaches onStart, and calls made for any-event dispatch are ignored.
        if (!onAny && event == e_2.a.ON_START) {
            if (i != 0) {
                // Call onStart only once per event.
                Integer num = logger.a.get("onStart");
                if (num != null) {
                    i = num.intValue();
                } else {
                    i = 0;
                }
                // Bit 1 marks onStart as already called for this logger. A missing entry reads as
                // 0 and is stored as 1, so a second dispatch returns early. With a null logger,
                // onStart always runs.
                if ((i & 1) != 0) {
                    wasCalled = true;
                } else {
                    wasCalled = false;
                }
                logger.a.put("onStart", Integer.valueOf(i | 1));
                if (wasCalled) {
                    return;
                }
            }
            this.mReceiver.onStart();
        }
    }
}
