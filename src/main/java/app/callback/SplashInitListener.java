package app.callback;

import com.dorririx.namemaker.activity.SplashActivity;

public final class SplashInitListener implements h.g.b.b.a.a0.c_2 {
    /**
     * The class keeps no state, so one shared INSTANCE serves every call.
     */
    public static final SplashInitListener INSTANCE = new SplashInitListener();

    @Override
    public final void a(h.g.b.b.a.a0.b status) {
        int code = SplashActivity.DEFAULT_CODE;
    }
}
