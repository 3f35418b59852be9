/*
 * Handles the server's reply about the hot-plug native library and decides whether to download it.
 * It copies the server version onto the presenter, then reads the version saved in preferences. If
 * the library file exists and the saved version is newer or equal, it ends early with a success
 * status. Otherwise it starts a download whose listener and observer both hold this object and
 * reach the presenter, retry flag and duration through it. Empty data and request failures end
 * with a failed status.
 */
package com.meizu.play.quickgame.presenter;

import com.meizu.play.quickgame.bean.JsbBean;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.callback.download.DownloadManager2;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.UrlUtils;

class JsbVersionCallback implements SubscribeCallback<HttpResult<JsbBean>> {
	final GameAppPresenter presenter;
	/**
	 * Only affects the value reported by the download listener: 64 when true, 32 when false.
	 */
	final boolean retryEnabled;
	/**
	 * Written by the download listener on completion or failure before it reports, so it stays
	 * null until then.
	 */
	String downloadDuration;

	JsbVersionCallback(GameAppPresenter presenter, boolean retryEnabled) {
		this.presenter = presenter;
		this.retryEnabled = retryEnabled;
	}

	@Override
	public void onSubscribeSuccess(HttpResult<JsbBean> httpResult) {
		Utils.log("GameAppPresenter", "onSubscribeSuccess jsb httpResult = " + httpResult.getData());
		if (httpResult.getData() == null) {
			presenter.notifyLoadStatus(false, "local Plug Error data is null");
			return;
		}
		// Set before any download starts, because the download listener saves this value to
		// preferences and reports it.
		presenter.mJsbHotPlugVersionName = httpResult.getData().getVersionCode();
		int localExistHotJsbVersion = SharedPreferenceUtils.getIntGlobalPref(presenter.mActivity, GameAppPresenter.KEY_HOT_SO);
		Utils.log("GameAppPresenter", "mJsbHotPlugVersionName =" + presenter.mJsbHotPlugVersionName +
				" localVersion =3.0.0 localExistHotJsbVersion =" + localExistHotJsbVersion);
		// For example, saved version 5, server version 4 and the file present gives success with
		// no download. If the file is missing, the download goes ahead whatever the versions are.
		if (GamePackageUtils.isSoFileExist(presenter.mActivity.getApplication()) && localExistHotJsbVersion > presenter.mJsbHotPlugVersionName) {
			presenter.notifyLoadStatus(true, "local Plug version is bigger than hot so");
			return;
		}
		//已经有对应热云壳版本的so了，不需要再下载
		boolean isSoFileExist = GamePackageUtils.isSoFileExist(presenter.mActivity.getApplication());
		if (isSoFileExist && localExistHotJsbVersion == presenter.mJsbHotPlugVersionName) {
			presenter.notifyLoadStatus(true, "Has same version,hot Plug,do not download again");
			return;
		}
		String url = httpResult.getData().getDownloadUrl();
		Utils.log("GameAppPresenter", "onSubscribeSuccess so plug success url = " + url);
		// The URL is split into a base for the manager and a last segment naming what to fetch
		// into the library file path.
		DownloadManager2 downloadManger = new DownloadManager2(UrlUtils.getBaseUrl(url), new JsbSoDownloadCallback(this));
		downloadManger.download(UrlUtils.getLastSegment(url), GamePackageUtils.getSoFilePath(presenter.mActivity),
				new JsbSoStreamObserver(this));
	}

	@Override
	public void onSubscribeFail(int code) {
		Utils.log("GameAppPresenter", "Download jsb error code =" + code);
		presenter.notifyLoadStatus(false, "jsb so request error");
	}
}
