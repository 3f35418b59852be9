/*
 * A two-button confirmation dialog. The constructor only stores the title and button texts;
 * onCreate then inflates IdRes.game_dialog, fills the three text views and sizes the window to its
 * content. Either button dismisses the dialog and then reports the press to the ButtonCallback
 * from setConfirmListener, if one is set. The texts are read only while the view is built, so they
 * must be given before the dialog is first created.
 */
package com.meizu.play.quickgame.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;

public class ConfirmDialog extends Dialog {

    /**
     * The three view fields stay null until onCreate has run initView, so subclasses must not use
     * them earlier.
     */
    protected TextView leftButton;
    protected TextView rightButton;
    protected TextView titleView;
    private Context context;
    private String title;
    private String leftText;
    private String rightText;
    /**
     * May stay null; the click handlers then only dismiss.
     */
    private ButtonCallback listener;


    public interface ButtonCallback {
        void onLeftClick();
        void onRightClick();
    }


    public ConfirmDialog(Context context,String title,String leftText,String rightText) {
        super(context);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;

    }


    public void initView() {
        View contentView = LayoutInflater.from(context).inflate(IdRes.game_dialog,null);
        // This must come before setContentView, because Android throws when a window feature is
        // requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(contentView);

        titleView = contentView.findViewById(ViewIds.title);
        leftButton = contentView.findViewById(ViewIds.left_button);
        rightButton = contentView.findViewById(ViewIds.right_button);

        titleView.setText(title);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        leftButton.setOnClickListener(new ButtonClickListener());
        rightButton.setOnClickListener(new ButtonClickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Both dimensions are WRAP_CONTENT, so the window takes the size of the inflated layout.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(params);

    }

    /**
     * Can be set before or after the dialog is shown, because the handlers read the field only
     * when a button is pressed.
     */
    public void setConfirmListener(ButtonCallback listener) {
        this.listener = listener;
    }

    protected void handleLeftClick() {
        if(listener != null) {
            listener.onLeftClick();
        }
        // Dismissal happens whether or not a listener is set.
        this.dismiss();
    }

    protected void handleRightClick() {
        if(listener != null) {
            listener.onRightClick();
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing. A click from any view other than the two buttons only dismisses.
            ConfirmDialog.this.dismiss();
            if(id == ViewIds.left_button) {
                handleLeftClick();
            } else if (id == ViewIds.right_button) {
                handleRightClick();
            }
        }
    }
}
