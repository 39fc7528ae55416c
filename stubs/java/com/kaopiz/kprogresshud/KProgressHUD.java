/**
 * Stand-in for KProgressHUD, a progress overlay library that no registry here serves. It shows a
 * plain spinning ProgressDialog with the label; only the members the app calls are here.
 */
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private ProgressDialog dialog;
    private String label;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * The style is ignored, so the ProgressDialog always shows an indeterminate spinner.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.setMessage(label);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
