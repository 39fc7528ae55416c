/*
 * Detaches its sticker from whatever ViewGroup holds it; the null check makes a later click, once
 * the sticker is already removed, do nothing.
 */
package app.stickers.ui;

import android.view.View;
import android.view.ViewGroup;

public class RemoveViewListener implements View.OnClickListener {

  public final DraggableStickerView stickerView;

  public RemoveViewListener(DraggableStickerView stickerView) {
    this.stickerView = stickerView;
  }

  @Override
  public void onClick(View view) {
    if (stickerView.getParent() != null) {
      ((ViewGroup) stickerView.getParent()).removeView(stickerView);
    }
  }

}
