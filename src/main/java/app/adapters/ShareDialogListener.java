/*
 * Opens a dialog for one saved image, with a preview and cancel, delete and share buttons. Delete
 * asks again in a yes/no dialog. On yes it removes the file and its list entry, refreshes the
 * adapter, and calls onEmpty on the host if nothing is left. Share wraps the file in a
 * FileProvider content URI and sends it through a chooser. position was captured at bind time and
 * indexes adapter.images as it stood then.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dorririx.namemaker.R;

import java.io.File;

public class ShareDialogListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ShareDialogListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(adapter.context);
        LayoutInflater inflater = (LayoutInflater) adapter.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root is used because the dialog, not a parent layout, holds this view.
        final View mView = inflater.inflate(R.layout.image_share, null);
        mBuilder.setView(mView);
        Button cancel = (Button) mView.findViewById(R.id.btncancel);
        Button delete = (Button) mView.findViewById(R.id.btndelete);
        Button share = (Button) mView.findViewById(R.id.share);
        ImageView img = mView.findViewById(R.id.img);

        String imgaePath = "file://"
                + adapter.images.get(position).trim();
        Glide.with(adapter.context)
                .load(imgaePath)
                .into(img);

        final AlertDialog dialog = mBuilder.create();
        // Tapping outside closes the dialog, just like cancel.
        dialog.setCanceledOnTouchOutside(true);
        try {
            // Color 0 is fully transparent, so only the layout's own background shows. If showing
            // fails, the error is logged instead of crashing.
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The buttons are wired after show(), which works because their clicks can only arrive
        // later.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);

                // set title
                alertDialogBuilder.setTitle("Delete");

                // set dialog message
                alertDialogBuilder
                        .setMessage("Do You Want to Delete ?")
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {
                                // Both dialogs close first. Then the file is deleted and the entry
                                // removed by index, which moves every later item down by one.
                                // notifyDataSetChanged then rebinds all rows so their positions
                                // match again.
                                dialogInterface.dismiss();
                                dialog.dismiss();
                                new File(adapter.images.get(position)).delete();
                                adapter.images.remove(position);
                                adapter.notifyDataSetChanged();
                                // Only a removal that leaves the list empty fires onEmpty, for
                                // example deleting the single remaining image.
                                if (adapter.images.isEmpty()) {
                                    adapter.callback.onEmpty();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int id) {
                                dialogInterface.dismiss();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File newFile = new File(adapter.images.get(position));
                // The authority has to match a provider declared for the app, and the file has to
                // lie in a path that provider exposes. Otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(adapter.context, "com.dorririx.namemaker.provider", newFile);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The app's package name goes along as text beside the image.
                shareIntent.putExtra(Intent.EXTRA_TEXT, adapter.context.getPackageName());
                // createChooser shows the app picker on every share.
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });
    }
}
