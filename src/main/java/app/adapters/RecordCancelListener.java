/*
 * No button of the recording delete confirmation: it cancels the dialog and does nothing else, and
 * the adapter argument is ignored.
 */
package app.adapters;

import android.content.DialogInterface;

public class RecordCancelListener implements DialogInterface.OnClickListener {

    public RecordCancelListener(RecordingAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

}
