package app.callback;

import com.dorririx.namemaker.activity.ImageOnCackActivity;

public final class ImageOnCackErrorLogger implements h.b.b.q_2.a {
    /**
     * Stateless, so the single INSTANCE can serve any number of requests.
     */
    public static final ImageOnCackErrorLogger INSTANCE = new ImageOnCackErrorLogger();

    @Override
    public final void a(h.b.b.u error) {
        int value = ImageOnCackActivity.defaultValue;
        error.getMessage();
    }
}
