/*
 * Relays game package download and unzip events to the presenter's view. When the download
 * finishes, the view is told to start unzipping. A successful unzip notifies the view and then
 * starts the game with the presenter's current game item. Download failures and progress are
 * passed on, while an unzip failure is only logged.
 */
package com.meizu.play.quickgame.presenter;

import com.meizu.play.quickgame.gamepackage.GamePackageManager;
import com.meizu.play.quickgame.utils.Utils;

class UnZipCallback implements GamePackageManager.DownloadListener {
	final GameAppPresenter presenter;

	UnZipCallback(GameAppPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onStart() {
		Utils.log("GameAppPresenter", "onStartDownload");
	}

	@Override
	public void onUnzipSuccess(String outputFile) {
		Utils.log("GameAppPresenter", "unZipSuccess outputDir =" + outputFile);
		presenter.mIGameAppView.unZipSuccess();
		// Runs right after the unzip notice, so the presenter's game item must already be set when
		// unzipping ends.
		presenter.mIGameAppView.startGame(presenter.mGameItemBean);
	}

	@Override
	public void onDownloadFinish() {
		Utils.log("GameAppPresenter", "onFinishDownload");
		presenter.mIGameAppView.startUnZip();
	}

	@Override
	public void onUnzipFail() {
		Utils.log("GameAppPresenter", "unZipFail");
	}

	@Override
	public void onFail(String errorInfo) {
		Utils.log("GameAppPresenter", "onFail errorInfo =" + errorInfo);
		presenter.mIGameAppView.unZipFail(errorInfo);
	}

	@Override
	public void updateProgress(int progress) {
		presenter.mIGameAppView.updateProgress(progress);
	}
}
