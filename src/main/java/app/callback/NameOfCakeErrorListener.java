package app.callback;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class NameOfCakeErrorListener implements h.b.b.q_2.a {
    public static final NameOfCakeErrorListener INSTANCE = new NameOfCakeErrorListener();

    @Override
    public final void a(h.b.b.u error) {
        int i = NameOfCakeEditActivity.DEFAULT_VALUE;
        error.getMessage();
    }
}
