/*
 * Dialog button handler that only cancels the dialog; the adapter argument is accepted but not
 * stored.
 */
package app.adapters;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {

    public DialogCancelListener(RecordingAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
