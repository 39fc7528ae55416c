/*
 * Reacts to the positive button of the icon dialog. It stores the entered name and the fixed tag
 * "BSWN" in StickerActivity's static fields, then opens a system chooser limited to image MIME
 * types. The chosen image comes back to the activity under request code 2319.
 */
package app.stickers.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.dorririx.namemaker.sticker.StickerActivity;

public class PickImageListener implements DialogInterface.OnClickListener {
    public final StickerActivity activity;
    public final EditText nameInput;

    public PickImageListener(StickerActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String name = nameInput.getText().toString();
        StickerActivity.pendingPackName = name;
        StickerActivity.pendingPackTag = "BSWN";
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 2319 is the request code the activity's result callback receives alongside the picked
        // image.
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2319);
    }
}
