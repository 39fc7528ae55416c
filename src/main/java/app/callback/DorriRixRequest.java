package app.callback;

import com.dorririx.namemaker.activity.CreateDorririxActivity;

/**
 * Method, route and both listeners go straight to the base request.
 */
public class DorriRixRequest extends h.b.b.x.k_2 {

    public DorriRixRequest(CreateDorririxActivity activity, int method, String route, h.b.b.q_2.b responseListener, h.b.b.q_2.a listener) {
        super(method, route, responseListener, listener);
    }
}
