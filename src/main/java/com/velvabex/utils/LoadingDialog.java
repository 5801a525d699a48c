/*
 * A plain dialog, built in code, of a spinner and one line of text that setTextContent changes.
 */
package com.velvabex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text, which the game's showLoading sets.
 */
public class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, since window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot dismiss it; only the code can close it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Paddings are raw pixels, not scaled by density.
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setPadding(32, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }

    public void setTextContent(String content) {
        textView.setText(content);
    }
}
