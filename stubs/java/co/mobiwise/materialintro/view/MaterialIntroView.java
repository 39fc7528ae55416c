/*
 * Stand-in for MaterialIntroView (co.mobiwise.materialintro, served by no registry here): a plain
 * hint overlay over the activity's content, shown once per usage id (marked as it shows). Tapping
 * it hides it and, with performClick, clicks the target view.
 */
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

public class MaterialIntroView extends TextView {
    private View target;
    private String usageId;
    private boolean performClick;
    private int delayMillis;

    public MaterialIntroView(Context context) {
        super(context);
        setBackgroundColor(0xB3000000);
        setTextColor(Color.WHITE);
        setTextSize(20);
        setGravity(Gravity.CENTER);
        setPadding(48, 48, 48, 48);
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences("material_intro_preferences", Context.MODE_PRIVATE);
    }

    private void show(final Activity activity) {
        if (preferences().getBoolean(usageId, false)) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Another hint with this usage id may have been shown meanwhile.
                if (getParent() == null && !activity.isFinishing() && !preferences().getBoolean(usageId, false)) {
                    preferences().edit().putBoolean(usageId, true).apply();
                    content.addView(MaterialIntroView.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }, delayMillis);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                content.removeView(MaterialIntroView.this);
                if (performClick) {
                    target.performClick();
                }
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        /**
         * The argument is ignored here, as are the focus gravity, focus type, fade and shape
         * settings below, so the hint is always a plain dimmed text overlay; the library uses them
         * to draw and animate a shaped focus around the target.
         */
        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            view.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            view.performClick = performClick;
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Builder setShapeType(ShapeType shapeType) {
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}
