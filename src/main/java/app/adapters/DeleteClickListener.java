/*
 * Yes button of the recording delete confirmation: asks the adapter to delete the recording at the
 * position captured when the dialog was built, ignores any exception, then cancels the dialog.
 */
package app.adapters;

import android.content.DialogInterface;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    public final RecordingAdapter adapter;
    public final int position;

    public DeleteClickListener(RecordingAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            adapter.deleteRecording(position);
        }
        catch (Exception e){

        }
        dialogInterface.cancel();
    }
}
