/*
 * Builds and shows alert dialogs in one fixed style on the given context. The positive and
 * negative listeners are stored through setters and reused by every showDialog overload, so they
 * must be set before the show call that needs them. The permission dialog skips the dialog
 * altogether when the permission check passes and calls the granted callback at once. Otherwise it
 * shows a dialog that cannot be cancelled, with allow and cancel buttons whose listeners receive
 * this object, the scope and the callback.
 */
package com.meizu.play.quickgame.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.StyleIds;
import com.meizu.play.quickgame.helper.PermissionHelper;

public class DialogUtils {
	/**
	 * Timeouts in milliseconds: 5 s short, 7 s normal, 10 s long.
	 */
	public final static long TIME_OUT_NORMAL = 7 * 1000;
	public final static long TIME_OUT_LONG = 10 * 1000;
	public final static long TIME_OUT_SHORT = 5 * 1000;
	private final static String SUB_TAG = "DialogUtils";
	/**
	 * Used both to resolve strings and to build the dialog, so it must be a context that can show
	 * a window, such as an Activity.
	 */
	Context mContext;
	private DialogInterface.OnClickListener mNegativeListener;
	private DialogInterface.OnClickListener mPositiveListener;

	public DialogUtils(Context context) {
		this.mContext = context;
	}

	/**
	 * The listener stays in place for every later dialog from this instance until it is replaced.
	 */
	public void setNegativeListener(DialogInterface.OnClickListener mNegativeListener) {
		this.mNegativeListener = mNegativeListener;
	}

	public void setPositiveListener(DialogInterface.OnClickListener mPositiveListener) {
		this.mPositiveListener = mPositiveListener;
	}

	/**
	 * The ids are resolved to strings first; an unknown id throws before any dialog is built.
	 */
	public void showDialog(int titleStringId, int negativeStringId, int positiveStringId) {
		Utils.log(SUB_TAG, "showDialog");
		String title = mContext.getResources().getString(titleStringId);
		String positive = mContext.getResources().getString(positiveStringId);
		String negative = mContext.getResources().getString(negativeStringId);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
		builder.setTitle(title).setPositiveButton(positive, mPositiveListener)
				.setNegativeButton(negative, mNegativeListener);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Only a positive button is shown, and the default cancel behaviour of AlertDialog applies.
	 */
	public void showDialog(String title, String positive) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
		builder.setTitle(title).setPositiveButton(positive, mPositiveListener);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * With isCancle false, the back key cannot dismiss the dialog, so the positive button is the
	 * only way out.
	 */
	public void showDialog(String title, String msg, String positive, boolean isCancle) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
		builder.setTitle(title).setMessage(msg).setPositiveButton(positive, mPositiveListener)
				.setCancelable(isCancle);

		AlertDialog dialog = builder.create();
		dialog.show();

	}

	public void showDialog(String title, String positive, boolean isCancle) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
		builder.setTitle(title).setPositiveButton(positive, mPositiveListener)
				.setCancelable(isCancle);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Same as the id-based overload, but it takes strings that are already resolved.
	 */
	public void showDialog(String title, String negative, String positive) {
		Utils.log(SUB_TAG, "showDialog ");
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
		builder.setTitle(title).setPositiveButton(positive, mPositiveListener)
				.setNegativeButton(negative, mNegativeListener);

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void showPermissionDialog(String scope, PermissionCallback callback) {
		Utils.log(SUB_TAG, "showPermissionDialog scope =" + scope);
		// A granted scope returns right away through the callback and shows nothing.
		if (PermissionHelper.checkPermission(scope)) {
			Utils.log(SUB_TAG, "checkPermission true scope =" + scope);
			callback.onPermissionGranted();
		} else {
			int titleStringId = PermissionHelper.getScopeTitleRes(scope);
			String title = mContext.getResources().getString(titleStringId);
			String allow = mContext.getResources().getString(StringIds.allow);
			String cancel = mContext.getResources().getString(StringIds.cancel);
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext, StyleIds.SaasDefaultAlertDialogStyle);
			builder.setTitle(title).setPositiveButton(allow, new DialogConfirmListener(this, scope, callback))
					.setNegativeButton(cancel, new DialogCancelListener(this, scope, callback));
			AlertDialog dialog = builder.create();
			// Not cancellable, so the user must press allow or cancel.
			dialog.setCancelable(false);

			dialog.show();
		}
	}

	/**
	 * Receives the result of showPermissionDialog; onPermissionGranted is called directly when the
	 * check already passes.
	 */
	public interface PermissionCallback {
		public void onPermissionGranted();

		public void onPermissionDenied();
	}
}
