package app.callback;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

/**
 * Keeps no state, and the constructor's activity argument is not stored.
 */
public class PhotoOfCakeErrorListener implements h.b.b.q_2.a {
    @Override
    public void a(h.b.b.u error) {
        String errorMsg = error.getMessage();
    }

    public PhotoOfCakeErrorListener(PhotoOfCakeActivity activity) {
    }
}
