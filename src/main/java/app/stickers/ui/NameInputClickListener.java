/*
 * Handles the confirm click of the name dialog. An empty name field gets an inline error and the
 * dialog stays open. A non-empty name closes the dialog and opens a cancelable second dialog,
 * whose positive button hands the same activity and field to PickImageListener.
 */
package app.stickers.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorririx.namemaker.sticker.StickerActivity;

// Checks the entered name, then asks to pick an icon image
public final class NameInputClickListener implements View.OnClickListener {

    public final StickerActivity activity;

    public final EditText nameInput;

    public final AlertDialog dialog;

    public NameInputClickListener(StickerActivity stickerActivity, EditText editText, AlertDialog alertDialog) {
        this.activity = stickerActivity;
        this.nameInput = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(nameInput.getText())) {
            nameInput.setError("name is required!");
        }
        if (!TextUtils.isEmpty(nameInput.getText())) {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Pick your birthday person icon image for whatsapp identity");
            // The EditText itself is passed, not its text, so PickImageListener reads the name
            // only when its button is tapped.
            builder.setCancelable(true).setPositiveButton("Let's go", new PickImageListener(activity, nameInput));
            builder.create().show();
        }
    }
}
