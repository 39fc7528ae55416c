package app.callback;

import com.dorririx.namemaker.activity.BirthDayGreetingActivity;

/**
 * Keeps no state, and the constructor's activity argument is not stored.
 */
public class BirthDayGreetingErrorListener implements h.b.b.q_2.a {
    @Override
    public void a(h.b.b.u error) {
        error.getMessage();
    }

    public BirthDayGreetingErrorListener(BirthDayGreetingActivity activity) {
    }
}
