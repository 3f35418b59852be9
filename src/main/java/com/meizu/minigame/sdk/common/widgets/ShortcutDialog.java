/*
 * Builds a plain vertical dialog in code: a title, a message, a hidden check box and a row of
 * buttons, stacked in that order. Text goes in through the setters, and callers read the box's
 * state with isChecked after a button is pressed.
 */
package com.meizu.minigame.sdk.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The shortcut prompt: a title, a message, an optional check box and its buttons. A button reports
 * its DialogInterface constant to its listener and closes the dialog.
 */
public class ShortcutDialog extends Dialog implements DialogBase {
    private final TextView titleView;
    private final TextView messageView;
    private final CheckBox checkBox;
    private final LinearLayout buttonBar;

    public ShortcutDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(View.GONE);
        buttonBar = new LinearLayout(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(checkBox);
        root.addView(buttonBar);
        setContentView(root);
    }

    /**
     * Puts the title in the layout's own TextView instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setButton(int which, int textResId, DialogInterface.OnClickListener listener) {
        // Each call adds one more button at the end of the bar, so calling twice with the same
        // which gives two buttons; listener must not be null.
        Button button = new Button(getContext());
        button.setText(textResId);
        button.setOnClickListener(v -> {
            // The listener runs before dismiss, so it can still read isChecked.
            listener.onClick(this, which);
            dismiss();
        });
        buttonBar.addView(button);
    }

    public void setCheckBox(boolean checked, int textResId) {
        checkBox.setChecked(checked);
        checkBox.setText(textResId);
        checkBox.setVisibility(View.VISIBLE);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
