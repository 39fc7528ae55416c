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

/**
 * Shows every sticker of one pack as a square preview with a close button.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.StickerViewHolder> {

  public LayoutInflater inflater;
  public int imageResource;
  public int padding;
  public int imageSize;
  public StickerPack stickerPack;
  /**
   * imageSize is the preview's width and height in pixels. padding is applied to all four sides.
   */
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
    // The count is read live from the pack's list, so it changes as soon as an entry is removed
    // from it.
    return (this.stickerPack.stickers.size());
  }

  @Override
  public void onBindViewHolder(StickerViewHolder holder, int i) {
     Sticker sticker  = stickerPack.stickers.get(i);
    final Context context = holder.previewView.getContext();
    // The resource is set first and then replaced by the sticker's URI image.
    holder.previewView.setImageResource(imageResource);
    holder.previewView.setImageURI(sticker.imageUri);
    // Listeners are reassigned on every bind, because a recycled holder still carries those of the
    // sticker it showed before.
    holder.closeButton.setOnClickListener(new StickerDeleteListener(this,context, sticker));
    // This block runs each time position 0 is bound, for example after scrolling back to the top.
    // The context must be an Activity.
    if(i==0){
      // Intro hint pointing at the delete button of the first sticker
      Activity act = (Activity) context;
      g.a.a.f.e_2 intro = new g.a.a.f.e_2(act);
      intro.G = false;
      g.a.a.f.e_2.d(intro, g.a.a.d.c_2.CENTER);
      g.a.a.f.e_2.c(intro, g.a.a.d.b.MINIMUM);
      g.a.a.f.e_2.a(intro, 500);
      intro.m = true;
      intro.D = true;
      g.a.a.f.e_2.f(intro, "Delete single sticker from this pack, click here.");
      g.a.a.d.f_2 circle = g.a.a.d.f_2.CIRCLE;
      g.a.a.f.e_2.b(intro, circle);
      g.a.a.f.e_2.e(intro, new g.a.a.e.b(holder.closeButton));
      g.a.a.f.e_2.g(intro, true);
      g.a.a.f.e_2.h(intro, "adddelete");
      g.a.a.f.e_2.i(intro,
              intro.N == circle
                      ? new g.a.a.d.a(intro.r, intro.p, intro.q, intro.w)
                      : new g.a.a.d.d_2(intro.r, intro.p, intro.q, intro.w));
      g.a.a.f.e_2.j(intro, act);
    }
    holder.previewView.setOnClickListener(new StickerAddListener(this,context,sticker));

    }

  @Override
  public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // attachToRoot is false because the RecyclerView adds the item view itself.
    View itemView = inflater.inflate(R.layout.sticker_image, viewGroup, false);
    StickerViewHolder viewHolder = new StickerViewHolder(itemView);
    // Size and padding are the same for every item, so they are set once when the holder is
    // created.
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
      previewView = (SimpleDraweeView) itemView.findViewById(R.id.sticker_preview);

      closeButton = (ImageView) itemView.findViewById(R.id.close);
    }
  }

}
