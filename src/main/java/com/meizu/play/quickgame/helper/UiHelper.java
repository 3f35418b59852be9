/*
 * Shows UI that the game script requests through UiEvent objects received on the main thread: a
 * toast, a modal dialog, a loading dialog, or hiding that loading dialog. The loading dialog is
 * one Dialog kept in mProgressDialog and reused across shows. Loading requests report back to the
 * script through JsCallbacks on the GL thread. Modal button clicks go to ShowModalConfirmListener
 * and ShowModalCancelListener, both given this helper.
 */
package com.meizu.play.quickgame.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StyleIds;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.play.quickgame.JsCallbacks;
import com.meizu.play.quickgame.activity.AppActivity;
import com.meizu.play.quickgame.event.UiEvent;
import com.meizu.play.quickgame.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class UiHelper extends BaseHelper {

    private static final String TAG = "UiHelper";
    /**
     * Created on the first loading request and kept afterwards, so a type 4 event can dismiss
     * whichever loading dialog is showing.
     */
    private Dialog mProgressDialog;

    final Activity mActivity;

    public UiHelper(Activity activity) {
        this.mActivity = activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShow(UiEvent event) {
        Utils.log(TAG, "onUiEventShow =" + event.toString());

        // Event type codes; any other value is ignored.
        int typeToast = 1;
        int typeModal = 2;
        int typeLoading = 3;
        int typeHidden = 4;

        int type = event.getType();
        if (type == typeToast) {
            // The event's duration goes straight to Toast.makeText, so it has to be one of Toast's
            // duration constants.
            Toast.makeText(mActivity.getApplication(), event.getMessage(), event.getDuration()).show();
        } else if (type == typeModal) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, StyleIds.SaasDefaultAlertDialogStyle);

            String title = event.getTitle();
            String content = event.getContent();
            String cancelText = event.getCancelText();
            String cancelColor = event.getCancelColor();
            String confirmColor = event.getConfirmColor();
            String confirmText = event.getConfirmText();
            boolean showCancel = event.isShowCancel();

            builder.setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmText, new ShowModalConfirmListener(this));
            // Without a cancel button, getButton for the negative button returns null, and the
            // color step below throws into its catch.
            if (showCancel) {
                builder.setNegativeButton(cancelText, new ShowModalCancelListener(this));
            }

            AlertDialog alertDialog = builder.create();
            // Button colors are set only after show, because AlertDialog creates its buttons then.
            alertDialog.show();
            try {
                // Color.parseColor throws for a null or malformed string; the catch keeps the
                // default color, so one bad color does not stop the dialog.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(confirmColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(cancelColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (type == typeLoading) {
            // The script gets code 1 after the dialog shows, or code 2 with the quoted exception
            // text if showing fails, and then code 3 in both cases.
            try {
                showLoadingDialog(mActivity, event.getMessage());
                JsCallbacks.evalOnGlThread((AppActivity) mActivity, "showLoading", "", 1);
            } catch (Exception e) {
                e.printStackTrace();
                JsCallbacks.evalOnGlThread((AppActivity) mActivity, "showLoading", JSONObject.quote(e.toString()), 2);
            }
            JsCallbacks.evalOnGlThread((AppActivity) mActivity, "showLoading", "", 3);
            return;
        } else if (type == typeHidden) {
            // Dismissing keeps the Dialog object, so the next loading request reuses it.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            return;
        }
    }


    /**
     * 展示虚拟加载框
     *
     * @param context
     * @param message
     */
    private void showLoadingDialog(Context context, String message) {
        Utils.log("UiHelper", "showLoadingDialog message =" + message);
        // The dialog is reused, but a fresh view is inflated on each call so the new message
        // replaces the old one. The no-title feature is requested only at creation, because it
        // must come before any content is set.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(context);
            //init NoTitleBar
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = LayoutInflater.from(context).inflate(IdRes.loading_dialog, null);
        LinearLayout layout = view.findViewById(ViewIds.ll_dialog);
        ProgressBar spaceImage = view.findViewById(ViewIds.pb_progress_bar);
        spaceImage.setVisibility(View.VISIBLE);
        TextView loadingText = view.findViewById(ViewIds.tv_loading);
        // A null or empty message hides the text view and shows only the spinner.
        if (message == null || message.equals("")) {
            loadingText.setVisibility(View.GONE);
        } else {
            loadingText.setText(message);
        }
        mProgressDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Touching outside does not close it; a type 4 event dismisses it.
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.show();
    }

}
