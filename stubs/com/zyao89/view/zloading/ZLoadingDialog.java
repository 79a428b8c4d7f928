/*
 * Stand-in for zloading's ZLoadingDialog (not served here): a modal loading dialog that shows a
 * spinning indicator in the given colour above a hint text.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context mContext;
    private int mColor = Color.BLACK;
    private String mHintText = "";
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    /**
     * The kind of animation: here every kind is one spinning indicator.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        // The library draws a different animation for each Z_TYPE.
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    public Dialog create() {
        ProgressBar indicator = new ProgressBar(mContext);
        indicator.setIndeterminate(true);
        indicator.setIndeterminateTintList(ColorStateList.valueOf(mColor));
        TextView hint = new TextView(mContext);
        hint.setText(mHintText);
        hint.setTextColor(mColor);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        content.addView(indicator);
        content.addView(hint);
        mDialog = new Dialog(mContext);
        mDialog.setContentView(content);
        mDialog.setCancelable(false);
        return mDialog;
    }

    public void show() {
        if (mDialog == null) {
            create();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
