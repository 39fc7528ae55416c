/*
 * Fills a RecyclerView with one cell per sticker of a pack. onCreateViewHolder makes each preview
 * a fixed square with padding, and onBindViewHolder loads the sticker image and hooks the preview
 * to the add dialog and the close button to the delete dialog. The item count reads the pack's
 * list directly, so it reflects removals made by the delete listener. Binding the first cell also
 * starts an intro hint on its close button.
 */
package app.stickers.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.namemaker.R;
import com.dorririx.namemaker.sticker.Sticker;
import com.dorririx.namemaker.sticker.StickerPack;
import com.facebook.drawee.view.SimpleDraweeView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.StickerViewHolder> {

  public LayoutInflater inflater;
  public int imageResource;
  public int padding;
  public int imageSize;
  public StickerPack stickerPack;
  public StickerPackAdapter(
          Context context,
          int imageResource,
          int imageSize,
          int padding,
          StickerPack stickerPack) {
    this.padding = padding;
    this.imageSize = imageSize;
    this.imageResource = imageResource;
    this.stickerPack = stickerPack;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return (this.stickerPack.stickers.size());
  }

  @Override
  public void onBindViewHolder(StickerViewHolder holder, int i) {
     Sticker sticker  = stickerPack.stickers.get(i);
    final Context context = holder.previewView.getContext();
    // The resource is set first and the URI right after, so the cell ends up showing the URI
    // image; both run on every bind because holders are reused across positions.
    holder.previewView.setImageResource(imageResource);
    holder.previewView.setImageURI(sticker.imageUri);
    holder.closeButton.setOnClickListener(new StickerDeleteListener(this,context, sticker));
    // Position 0 is bound again whenever its cell comes back into view, so this builder can run
    // many times; the usage id is the key the library tracks this hint under.
    if(i==0){
      // Intro hint pointing at the delete button of the first sticker
      Activity act = (Activity) context;
      new MaterialIntroView.Builder(act)
              .enableDotAnimation(false)
              .setFocusGravity(FocusGravity.CENTER)
              .setFocusType(Focus.MINIMUM)
              .setDelayMillis(500)
              .enableFadeAnimation(true)
              .performClick(true)
              .setInfoText("Delete single sticker from this pack, click here.")
              .setShapeType(ShapeType.CIRCLE)
              .setTarget(holder.closeButton)
              .setUsageId("adddelete")
              .show();
    }
    holder.previewView.setOnClickListener(new StickerAddListener(this,context,sticker));

    }

  @Override
  public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View itemView = inflater.inflate(R.layout.sticker_image, viewGroup, false);
    StickerViewHolder viewHolder = new StickerViewHolder(itemView);
    // The inflated layout's params are edited in place to imageSize on both sides and set back, so
    // every cell is the same square whatever the layout file says.
    ViewGroup.LayoutParams layoutParams = viewHolder.previewView.getLayoutParams();
    layoutParams.width = imageSize;
    layoutParams.height = imageSize;
    viewHolder.previewView.setLayoutParams(layoutParams);
    viewHolder.previewView.setPadding(padding, padding, padding, padding);
    return (viewHolder);
  }

  public class StickerViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView previewView;
    public ImageView closeButton;

    public StickerViewHolder(View itemView) {
      super(itemView);
      previewView = itemView.findViewById(R.id.sticker_preview);

      closeButton = itemView.findViewById(R.id.close);
    }
  }

}
