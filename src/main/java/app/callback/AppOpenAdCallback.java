package app.callback;

import com.dorririx.namemaker.activity.AppOpenManager;

public class AppOpenAdCallback extends h.g.b.b.a.m_2 {
    public final AppOpenManager appOpenManager;

    @Override
    public void a() {
        AppOpenManager manager = this.appOpenManager;
        // The held ad is cleared and the static isShowingAd reset before loadAd asks for a new
        // one.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void b(h.g.b.b.a.a adError) {
        String message = "onAdFailedToShowFullScreenContent: " + adError;
    }

    @Override
    public void c() {
        // isShowingAd is static, so this flag is shared by every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
