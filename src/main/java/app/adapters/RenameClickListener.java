/*
 * OK handler of the rename dialog: trims the typed name, appends .mp4, asks the adapter to rename
 * the recording at the captured position, swallows any exception, and then cancels the dialog.
 */
package app.adapters;

import android.content.DialogInterface;
import android.widget.EditText;

public class RenameClickListener implements DialogInterface.OnClickListener {
    public final RecordingAdapter adapter;
    public final EditText input;
    public final int position;

    public RenameClickListener(RecordingAdapter adapter, EditText input, int i) {
        this.adapter=adapter;
        this.input=input;
        this.position=i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            String mNewFileName;
            mNewFileName = input.getText().toString().trim();
            // The suffix is always added, so typing song gives song.mp4 and typing song.mp4 gives
            // song.mp4.mp4.
            mNewFileName += ".mp4";
            adapter.renameRecording(position, mNewFileName);

        }
        catch (Exception e){

        }
        dialogInterface.cancel();
    }
}
