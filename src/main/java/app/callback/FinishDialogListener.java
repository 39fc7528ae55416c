/*
 * Dialog button handler that finishes PhotoOfCakeActivity; it ignores which button was pressed.
 */
package app.callback;

import android.content.DialogInterface;

import com.dorririx.namemaker.activity.PhotoOfCakeActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final PhotoOfCakeActivity activity;

    public FinishDialogListener(PhotoOfCakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        activity.finish();
    }
}
