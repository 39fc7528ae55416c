/*
 * Wraps a content view, supplied by a subclass, in a movable frame with a border and three corner
 * handles. Dragging the frame moves it, dragging the bottom-right handle resizes and rotates it
 * around its center, and the top-left and top-right handles flip or remove it. One touch listener
 * serves both the frame and the scale handle and tells them apart by their tags, so those tag
 * strings must stay in step. State between touch events lives in the float and pivot fields.
 */
package app.stickers.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorririx.namemaker.R;

public abstract class DraggableStickerView extends FrameLayout {

  public ImageView scaleImage;
  public ImageView deleteImage;
  public ImageView flipImage;
  public BorderView borderView;
  public double pivotX;
  public double pivotY;

  public DraggableStickerView(Context context) {
    super(context);
    borderView = new BorderView(context);
    scaleImage = new ImageView(context);
    deleteImage = new ImageView(context);
    flipImage = new ImageView(context);
    scaleImage.setImageResource(R.drawable.zoominout);
    deleteImage.setImageResource(R.drawable.remove);
    flipImage.setImageResource(R.drawable.flip1);

    FrameLayout.LayoutParams layoutParams, mainViewLayoutParams, borderViewLayoutParams, scaleImageLayoutParams, deleteImageLayoutParams, flipImageLayoutParams;
    setTag("DraggableViewGroup");
    borderView.setTag("iv_border");
    scaleImage.setTag("iv_scale");
    deleteImage.setTag("iv_delete");
    flipImage.setTag("iv_flip");
    // Handles are 30dp square, so the content and border are inset by half that and each handle
    // sits centered on a border corner; at 480dpi that gives 90px handles and a 45px margin.
    int margin = dpToPx(30, getContext()) / 2;
    int default_size = dpToPx(100, getContext());
    layoutParams = new FrameLayout.LayoutParams(default_size, default_size);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    mainViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    mainViewLayoutParams.setMargins(margin, margin, margin, margin);

    borderViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    borderViewLayoutParams.setMargins(margin, margin, margin, margin);

    scaleImageLayoutParams = new FrameLayout.LayoutParams(dpToPx(30, getContext()), dpToPx(30, getContext()));
    scaleImageLayoutParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);

    deleteImageLayoutParams = new FrameLayout.LayoutParams(dpToPx(30, getContext()), dpToPx(30, getContext()));
    deleteImageLayoutParams.gravity = (Gravity.TOP | Gravity.RIGHT);

    flipImageLayoutParams = new FrameLayout.LayoutParams(dpToPx(30, getContext()), dpToPx(30, getContext()));
    flipImageLayoutParams.gravity = (Gravity.TOP | Gravity.LEFT);

    setLayoutParams(layoutParams);
    addView(getMainView(), mainViewLayoutParams);
    addView(borderView, borderViewLayoutParams);
    addView(scaleImage, scaleImageLayoutParams);
    addView(deleteImage, deleteImageLayoutParams);
    addView(flipImage, flipImageLayoutParams);

    setOnTouchListener(touchListener);
    scaleImage.setOnTouchListener(touchListener);
    deleteImage.setOnClickListener(new RemoveViewListener(this));
    flipImage.setOnClickListener(new FlipViewListener(this));
  }

  public abstract View getMainView();

  /**
   * Scales by densityDpi over the 160dpi baseline and truncates, e.g. 30dp at 480dpi gives 3 * 30
   * = 90px, and at 240dpi gives 45px.
   */
  public static int dpToPx(float dp, Context context) {
    float scale = context.getResources().getDisplayMetrics().densityDpi/160f;
    return (int) (scale * dp);
  }

  /**
   * Returning true for every event consumes the down, so the later move and up events of the same
   * gesture keep arriving here.
   */
  public View.OnTouchListener touchListener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      if (view.getTag().equals("DraggableViewGroup")) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            Log.v("com.knef.stickerView", "sticker view action down");

            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            setControlItemsHidden(false);
            break;
          case MotionEvent.ACTION_MOVE:
            Log.v("com.knef.stickerView", "sticker view action move");
            // Each move applies only the delta since the previous event and then resets the
            // reference, so a drag from raw x 200 to 230 in two steps of 15 moves the view 30px in
            // total.
            final float dx = event.getRawX() - lastTouchX;
            final float dy = event.getRawY() - lastTouchY;
            setX(getX() + dx);
            setY(getY() + dy);
            lastTouchX = event.getRawX();
            lastTouchY = event.getRawY();
            break;
          case MotionEvent.ACTION_UP:
            Log.v("com.knef.stickerView", "sticker view action up");
            break;
        }
      } else if (view.getTag().equals("iv_scale")) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            Log.v("com.knef.stickerView", "iv_scale action down");

            getX();
            getY();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            getLayoutParams().width  = getLayoutParams().width;
            getLayoutParams().height  = getLayoutParams().height;
            // Center of the sticker in screen coordinates, used as the rotation/scale pivot
            float centerX = getX() + ((View) getParent()).getX() + (getWidth() / 2.0F);
            pivotX = centerX;
            // The status bar height is looked up by resource name; if nothing is found the id is 0
            // and no offset is added. Raw touch y counts from the top of the screen, so the offset
            // puts the pivot in that same space.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (id > 0) {
              statusBarHeight = getResources().getDimensionPixelSize(id);
            }
            double centerY = (double) (getY() + ((View) getParent()).getY()) + statusBarHeight + (getHeight() / 2.0F);
            pivotY = centerY;
            break;
          case MotionEvent.ACTION_MOVE:
            Log.v("com.knef.stickerView", "iv_scale action move");

            lastRawX = event.getRawX();
            lastRawY = event.getRawY();

            // angle is the direction of this move step and angle2 the direction from the pivot to
            // the previous touch; their difference, folded into 0..180, shows whether the finger
            // moves along the radius. E.g. pivot (300,300), previous touch (400,400), new touch
            // (410,410): both are 45 degrees, so the difference is 0.
            double angle = Math.atan2(event.getRawY() - downRawY, event.getRawX() - downRawX);
            double angle2 = Math.atan2(downRawY - pivotY, downRawX - pivotX);
            double angle_diff = Math.abs(angle - angle2) * 180 / Math.PI;
            if (angle_diff > 180) angle_diff = 360 - angle_diff;

            Log.v("com.knef.stickerView", "angle_diff: " + angle_diff);

            double before_distance = distanceBetween(pivotX, pivotY, downRawX, downRawY);
            double distance = distanceBetween(pivotX, pivotY, event.getRawX(), event.getRawY());
            int smallest_size_px = dpToPx(100, getContext());
            // Resizing happens only when the step is within 25 degrees of the radius, outward to
            // grow or inward to shrink; a step across the radius only rotates.
            if (distance > before_distance && (angle_diff < 25 || (Math.abs(angle_diff - 180) < 25 ))) {
              //scaling up
              double change = Math.max(Math.abs(event.getRawX() - downRawX), Math.abs(event.getRawY() - downRawY));
              change = Math.round(change);

              int width = (int) (getLayoutParams().width + change);
              ((RelativeLayout.LayoutParams) getLayoutParams()).width = width;

              int height = (int) (getLayoutParams().height + change);
              ((RelativeLayout.LayoutParams) getLayoutParams()).height = height;

              onSizeAdjusted(true);
            } else if (distance < before_distance && (angle_diff < 25 || (Math.abs(angle_diff - 180) < 25 ))) {
              //scaling down
              if (getLayoutParams().width > (smallest_size_px/2) && getLayoutParams().height > (smallest_size_px/2)) {

                double change = Math.max(Math.abs(event.getRawX() - downRawX), Math.abs(event.getRawY() - downRawY));
                change = Math.round(change);

                int width = (int) (getLayoutParams().width - change);
                ((RelativeLayout.LayoutParams) getLayoutParams()).width = width;

                int height = (int) (getLayoutParams().height - change);
                ((RelativeLayout.LayoutParams) getLayoutParams()).height = height;

                onSizeAdjusted(false);
              }
            }

            // Rotation follows the direction from the pivot to the finger. On a square sticker the
            // bottom-right handle lies 45 degrees below the horizontal from the center, since
            // screen y grows downward, so subtracting 45 gives rotation 0 with the finger at that
            // spot.
            double rotation = Math.atan2(event.getRawY() - pivotY, event.getRawX() - pivotX) * 180 / Math.PI;
            Log.v("com.knef.stickerView", "log angle: " + rotation);
            setRotation((float) rotation - 45);
            Log.v("com.knef.stickerView", "getRotation(): " + getRotation());


            // Moving the reference point here makes the next step's angle and size change
            // incremental rather than measured from the first press.
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            postInvalidate();
            requestLayout();
            break;
          case MotionEvent.ACTION_UP:
            Log.v("com.knef.stickerView", "iv_scale action up");
            break;
        }

      }
      return true;
    }
  };

  public double distanceBetween(double x, double y, double x2, double y2) {
    return Math.sqrt(Math.pow(x2 - x, 2) + Math.pow(y2 - y, 2));
  }

  public float lastTouchX = -1, lastTouchY = -1, lastRawX = -1, lastRawY = -1, downRawX = -1, downRawY = -1;

  /**
   * Called after each resize step, with true for growth and false for shrinkage; the base version
   * does nothing, so subclasses can override it to react.
   */
  public void onSizeAdjusted(boolean scaleIncreased) {

  }


  public View getImageViewFlip() {
    return flipImage;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }


  /**
   * INVISIBLE keeps the border and handles in the layout, so toggling them changes neither the
   * sticker's size nor the content's inset.
   */
  public void setControlItemsHidden(boolean isHidden) {
    if (isHidden) {
      borderView.setVisibility(INVISIBLE);
      scaleImage.setVisibility(INVISIBLE);
      deleteImage.setVisibility(INVISIBLE);
      flipImage.setVisibility(INVISIBLE);
    } else {
      borderView.setVisibility(VISIBLE);
      scaleImage.setVisibility(VISIBLE);
      deleteImage.setVisibility(VISIBLE);
      flipImage.setVisibility(VISIBLE);
    }
  }

  public class BorderView extends View {

    public BorderView(Context context) {
      super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
      super.onDraw(canvas);


      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getLayoutParams();
      Log.v("com.knef.stickerView", "params.leftMargin: " + params.leftMargin);


      Rect rect = new Rect();
      // getLeft is the offset in the parent, which equals the margin, so subtracting it yields
      // local coordinates: in a 300px frame with 45px margins, left = 45 - 45 = 0 and right = 255
      // - 45 = 210, the border view's own width.
      rect.left = (this.getLeft() - params.leftMargin);
      rect.top = (this.getTop() - params.topMargin);
      rect.right = (this.getRight() - params.rightMargin);
      rect.bottom = (this.getBottom() - params.bottomMargin);

      Paint paint = new Paint();
      paint.setStrokeWidth(6);
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawRect(rect, paint);
    }
  }


}
