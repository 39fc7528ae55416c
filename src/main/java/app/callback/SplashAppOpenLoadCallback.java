package app.callback;

import com.dorririx.namemaker.activity.AppOpenManager;
import com.dorririx.namemaker.activity.SplashActivity;

import java.util.Date;

public class SplashAppOpenLoadCallback extends h.g.b.b.a.v.a.a_2 {
    public final AdLoadCallback callback;
    public final AppOpenManager appOpenManager;

    @Override
    public void a(h.g.b.b.a.o_2 loadAdError) {
        String message = "onAppOpenAdFailedToLoad: " + loadAdError;
        ((SplashActivity.AdTask.OpenAdCallback) this.callback).onFinish();
    }

    @Override
    public void b(h.g.b.b.a.v.a ad) {
        AppOpenManager manager = this.appOpenManager;
        // Store the ad and its load time, in epoch milliseconds, before showAdIfAvailable looks
        // for them.
        manager.appOpenAd = ad;
        manager.loadTime = (new Date()).getTime();
        this.appOpenManager.showAdIfAvailable(this.callback);
    }

    public SplashAppOpenLoadCallback(AppOpenManager appOpenManager, AdLoadCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }
}
