/*
 * Toggles the content view between normal and mirrored by switching its Y rotation between 0 and
 * -180 degrees; any other value goes to -180, and the border and handles are left unmirrored.
 */
package app.stickers.ui;

import android.util.Log;
import android.view.View;

public class FlipViewListener implements View.OnClickListener {
  public final DraggableStickerView stickerView;

  public FlipViewListener(DraggableStickerView stickerView) {
    this.stickerView = stickerView;
  }

  @Override
  public void onClick(View view) {
    Log.v("com.knef.stickerView", "flip the view");
    View flipView = stickerView.getMainView();
    flipView.setRotationY((flipView.getRotationY() == -180.0F ? 0.0F : -180.0F));
    flipView.invalidate();
    stickerView.requestLayout();

  }
}
