/*
 * Attach with setOnTouchListener to block a view's touch input; setting the listener back to null
 * restores it.
 */
package app.core.main.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the view it is set on no longer reacts.
 */
public class DisableTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
