/*
 * Implements PhotoOfCakeActivity.ItemClickListener but declares no methods; it only stores the
 * activity.
 */
package app.callback;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

public class PhotoOfCakeListenerImpl implements PhotoOfCakeActivity.ItemClickListener {
    public final PhotoOfCakeActivity activity;

    public PhotoOfCakeListenerImpl(PhotoOfCakeActivity activity) {
        this.activity = activity;
    }
}
