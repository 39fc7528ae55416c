/*
 * Delete handler for a SongListAdapter row. It shows a Yes/No dialog that cannot be cancelled. Yes
 * deletes the file at path items[position] from storage, removes that entry, refreshes the whole
 * list and dismisses the dialog. When the removal leaves the list empty, the adapter's listener
 * gets onEmpty. No only cancels the dialog.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.io.File;

public class SongDeleteClickListener implements View.OnClickListener {
    public final SongListAdapter adapter;

    public final int position;

    public SongDeleteClickListener(SongListAdapter adapter, int i) {
        this.adapter=adapter;
        this.position=i;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
        alertDialogBuilder.setTitle("Delete");
        alertDialogBuilder
                .setMessage("Do You Want to Delete ?")
                .setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // delete the file and drop it from the list
                        File audio_file = new File(adapter.items.get(position));
                        audio_file.delete();
                        // Removing an entry shifts later items up one index. notifyDataSetChanged
                        // then rebinds every row, so each new listener gets its row's new
                        // position.
                        adapter.items.remove(position);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                        if(adapter.items.isEmpty())
                        {
                            adapter.listener.onEmpty();
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
}
