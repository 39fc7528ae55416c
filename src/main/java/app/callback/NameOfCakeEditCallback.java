/*
 * Implements NameOfCakeEditActivity.OnItemLongPressListener but declares no methods; it only holds
 * the activity.
 */
package app.callback;

import com.dorririx.namemaker.activity.NameOfCakeEditActivity;

public class NameOfCakeEditCallback implements NameOfCakeEditActivity.OnItemLongPressListener {
    public final NameOfCakeEditActivity activity;

    public NameOfCakeEditCallback(NameOfCakeEditActivity activity) {
        this.activity = activity;
    }
}
