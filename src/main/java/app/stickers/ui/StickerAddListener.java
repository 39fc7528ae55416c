/*
 * Shows a confirmation dialog that previews one sticker. Confirming closes it and asks the host
 * activity to add its current sticker pack, while cancelling or tapping outside only closes it.
 * The context passed in must be a StickerPackDetailsActivity, because the confirm handler casts it
 * to that type.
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

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.sticker.Sticker;
import com.dorririx.namemaker.sticker.StickerPackDetailsActivity;

public class StickerAddListener implements View.OnClickListener {

  public final Context context;
  public final Sticker sticker;
  public StickerAddListener(StickerPackAdapter adapter, Context context, Sticker sticker) {
    this.context = context;
    this.sticker = sticker;
  }

  @Override
  public void onClick(View v) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService( Activity .LAYOUT_INFLATER_SERVICE);
    View dialogView = inflater.inflate(R.layout.adddialog, null);

    dialogBuilder.setView(dialogView);

    Button btncancel = dialogView.findViewById(R.id.btncancel);
    Button btndelete = dialogView.findViewById(R.id.btndelete);
    ImageView img = dialogView.findViewById(R.id.img);
    img.setImageURI(sticker.imageUri);
    final AlertDialog dialog = dialogBuilder.create();

    // The window background is made transparent so only the inflated layout's own shape shows; an
    // exception while styling or showing is printed, and the buttons are still wired below.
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
        // The whole pack held by the activity is passed on, not just this sticker.
        StickerPackDetailsActivity activity = ((StickerPackDetailsActivity)context);
        activity.addToWhatsApp(activity.stickerPack);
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
