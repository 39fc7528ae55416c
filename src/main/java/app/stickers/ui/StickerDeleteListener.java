/*
 * Asks for confirmation with a preview of one sticker. Confirming deletes the sticker's file,
 * removes it from the adapter's pack, saves all packs and restarts the hosting activity so the
 * list is rebuilt. The context must be an Activity, because the confirm handler casts it.
 */
package app.stickers.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.sticker.Sticker;
import com.dorririx.namemaker.sticker.StickerPack;

import java.io.File;

public class StickerDeleteListener implements View.OnClickListener {

  public final Context context;
  public final Sticker sticker;
public final  StickerPackAdapter adapter;
  public StickerDeleteListener(
          StickerPackAdapter adapter, Context context, Sticker sticker) {
    this.adapter=adapter;
    this.context = context;
    this.sticker = sticker;
  }

  @Override
  public void onClick(View v) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService( Activity .LAYOUT_INFLATER_SERVICE);
    View dialogView = inflater.inflate(R.layout.deletedialog, null);

    dialogBuilder.setView(dialogView);

    Button btncancel = dialogView.findViewById(R.id.btncancel);
    Button btndelete = dialogView.findViewById(R.id.btndelete);
    ImageView img = dialogView.findViewById(R.id.img);
    img.setImageURI(sticker.imageUri);
    final AlertDialog dialog = dialogBuilder.create();

    // Tapping outside dismisses without deleting; errors while styling or showing the dialog are
    // printed, and the buttons are still wired afterwards.
    dialog.setCanceledOnTouchOutside(true);
    try {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
      Color.TRANSPARENT));
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    btndelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        StickerPack pack = adapter.stickerPack;
        // The sticker's image URI is treated as a local file path.
        File f = new File(sticker.imageUri.getPath());
        f.delete();
        // The sticker leaves the in-memory list before savePacks runs, so the saved packs no
        // longer include it.
        pack.stickers.remove(sticker);
        StickerPackCache.savePacks(context);
        // Restart the activity so the list shows the remaining stickers
        Activity activity = (Activity) context;
        activity.finish();
        // finish comes first and the new instance is launched with the same intent, so it opens
        // with the same extras.
        activity.startActivity(activity.getIntent());
        Toast.makeText(context,"Sticker Pack deleted",Toast.LENGTH_SHORT).show();
      }
    });
    btncancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    }

}
