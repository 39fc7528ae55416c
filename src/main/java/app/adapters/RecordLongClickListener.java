/*
 * Long-pressing a recording row opens an options dialog listing share, rename and delete, plus a
 * cancel button. The chosen index drives the action. 0 shares the file as a FileProvider content
 * Uri through a chooser. 1 opens a rename dialog whose OK button runs RenameClickListener. 2 opens
 * a Yes/No confirmation whose Yes button runs DeleteClickListener.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dorririx.namemaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordLongClickListener implements View.OnLongClickListener {
    public final RecordingAdapter adapter;
    public final RecordingAdapter.RecordingViewHolder holder;

    public RecordLongClickListener(RecordingAdapter adapter, RecordingAdapter.RecordingViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // The order of this list fixes the item indexes tested below: share must stay first,
        // rename second and delete third.
        List<CharSequence> menuOptions = new ArrayList<>();
        menuOptions.add(adapter.context.getString(R.string.dialog_file_share));
        menuOptions.add(adapter.context.getString(R.string.dialog_file_rename));
        menuOptions.add(adapter.context.getString(R.string.dialog_file_delete));
        final CharSequence options[] = menuOptions.toArray(new CharSequence[menuOptions.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(R.string.dialog_title_options));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    // share the recording file
                    int position = holder.getPosition();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // A content Uri from the app's FileProvider. The audio/mp4 type matches the
                    // ".mp4" suffix RenameClickListener adds.
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(adapter.context, "com.dorririx.namemaker.provider", new File(adapter.getRecording(position).filePath)));
                    shareIntent.setType("audio/mp4");
                    Context context = adapter.context;
                    // createChooser wraps the send intent, so the system shows an app picker each
                    // time.
                    context.startActivity(Intent.createChooser(shareIntent, context.getText(R.string.send_to)));
                }
                // This is a separate if rather than else-if, but the indexes are exclusive, so at
                // most one branch runs per pick.
                if (item == 1) {
                    // ask for a new file name
                    int position = holder.getPosition();
                    AlertDialog.Builder renameBuilder = new AlertDialog.Builder(adapter.context);
                    // The rename layout is inflated with no parent. Its new_name EditText goes to
                    // RenameClickListener, which reads the typed text only when OK is pressed.
                    View renameView = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_rename_file, null);
                    EditText input = (EditText) renameView.findViewById(R.id.new_name);
                    renameBuilder.setTitle(adapter.context.getString(R.string.dialog_title_rename));
                    renameBuilder.setCancelable(true);
                    renameBuilder.setPositiveButton(adapter.context.getString(R.string.dialog_action_ok), new RenameClickListener(adapter, input, position));
                    renameBuilder.setNegativeButton("Cancle", new DialogCancelListener(adapter));
                    renameBuilder.setView(renameView);
                    renameBuilder.create().show();
                } else if (item == 2) {
                    // confirm before deleting
                    int position = holder.getPosition();
                    AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(adapter.context);
                    deleteBuilder.setTitle(adapter.context.getString(R.string.dialog_title_delete));
                    deleteBuilder.setMessage(adapter.context.getString(R.string.dialog_text_delete));
                    deleteBuilder.setCancelable(true);
                    // DeleteClickListener gets the position captured here and deletes that index
                    // when Yes is pressed.
                    deleteBuilder.setPositiveButton("Yes", new DeleteClickListener(adapter, position));
                    deleteBuilder.setNegativeButton("No", new RecordCancelListener(adapter));
                    deleteBuilder.create().show();
                }

            }
        });

        builder.setCancelable(true);
        // The options dialog's Cancel button just closes it; setCancelable(true) also lets the
        // back key dismiss it.
        builder.setNegativeButton(adapter.context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Returning false reports the long press to the view system as not consumed.
        return false;
    }
}
