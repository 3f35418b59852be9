/*
 * Records how long the hot-plug native library download takes and passes each outcome to the
 * presenter, its view and the usage recorder. It is created by JsbVersionCallback and shares that
 * object's presenter, retry flag and duration field. onStart stamps the start time, and onComplete
 * or onFail turn the elapsed time into whole seconds for logging and reporting. If onStart never
 * ran, the start time stays 0 and the duration counts from the epoch.
 */
package com.meizu.play.quickgame.presenter;

import com.meizu.play.quickgame.callback.download.DownloadListener;
import com.meizu.play.quickgame.utils.UsageRecorder;
import com.meizu.play.quickgame.utils.Utils;

class JsbSoDownloadCallback implements DownloadListener {
	private long downloadStartTime;
	final JsbVersionCallback versionCallback;

	JsbSoDownloadCallback(JsbVersionCallback callback) {
		versionCallback = callback;
	}

	@Override
	public void onStart() {
		downloadStartTime = System.currentTimeMillis();
		Utils.log("GameAppPresenter", "onStartDownload cocos so ");
		versionCallback.presenter.mIGameAppView.onStartDownloadSo();
	}

	@Override
	public void onComplete() {
		long finishDownloadTime = System.currentTimeMillis();
		// Integer division drops the fraction, so 2500 ms gives "2s" and anything under a second
		// gives "0s".
		String downloadTime = (finishDownloadTime - downloadStartTime) / 1000 + "s";
		// Stored on the shared callback so the report below reads the same value.
		versionCallback.downloadDuration = downloadTime;
		Utils.log("GameAppPresenter", "onFinishDownload so time =" + downloadTime);
		//判断下热云壳so是否存在
		boolean isSoFileExist = com.meizu.play.quickgame.utils.GamePackageUtils.isSoFileExist(versionCallback.presenter.mActivity);
		// The downloaded version is saved to preferences only when the library file is found, but
		// the success notice below is sent either way.
		if (isSoFileExist) {
			Utils.log("GameAppPresenter", "onCompleted SoFileExist file exist");
			com.meizu.play.quickgame.utils.SharedPreferenceUtils.setIntPref(versionCallback.presenter.mActivity, GameAppPresenter.KEY_HOT_SO, versionCallback.presenter.mJsbHotPlugVersionName);
		}
		versionCallback.presenter.notifyLoadStatus(true, "onFinishDownload");
		versionCallback.presenter.mIGameAppView.onFinishDownloadSo();
		// Success is reported with state 1 and the text "success"; the retry flag chosen by the
		// version callback selects 64 when enabled and 32 otherwise.
		UsageRecorder.getInstance(versionCallback.presenter.mActivity.getApplicationContext()).reportPlugDownloadState(
				GameAppPresenter.getGamePackageName(),
				1,
				"success",
				versionCallback.downloadDuration,
				versionCallback.presenter.mJsbHotPlugVersionName,
				versionCallback.retryEnabled ? 64 : 32,
				((com.meizu.play.quickgame.activity.AppActivity) versionCallback.presenter.mActivity).getCallingSourcePath());
	}

	@Override
	public void onFail(String errorInfo) {
		Utils.log("GameAppPresenter", "download Fail so errorInfo =" + errorInfo);
		long failDownloadTime = System.currentTimeMillis();
		String failDownloadDuration = (failDownloadTime - downloadStartTime) / 1000 + "s";
		versionCallback.downloadDuration = failDownloadDuration;
		versionCallback.presenter.notifyLoadStatus(false, errorInfo);
		// Failure is reported with state 2 and the error text, using the same duration and retry
		// values as the success path.
		UsageRecorder.getInstance(versionCallback.presenter.mActivity.getApplicationContext()).reportPlugDownloadState(
				GameAppPresenter.getGamePackageName(),
				2,
				errorInfo,
				versionCallback.downloadDuration,
				versionCallback.presenter.mJsbHotPlugVersionName,
				versionCallback.retryEnabled ? 64 : 32,
				((com.meizu.play.quickgame.activity.AppActivity) versionCallback.presenter.mActivity).getCallingSourcePath());
	}

	@Override
	public void onProgress(int progress) {
		Utils.DebugLog("GameAppPresenter", "onProgress progress =" + progress);

	}

}
