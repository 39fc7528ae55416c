package app.ads.splash;

/**
 * No-op h.g.b.b.a.a0.c_2 callback; the status passed in is ignored.
 */
public final class EmptyAdListener implements h.g.b.b.a.a0.c_2 {

    @Override
    public void a(h.g.b.b.a.a0.b initializationStatus) {
    }
}
