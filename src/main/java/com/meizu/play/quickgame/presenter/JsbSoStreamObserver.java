/*
 * Observes the stream from the library download and acts only on errors, which it logs and passes
 * to the presenter as a failed load status. Subscription, item and completion events are ignored,
 * because success is reported by the JsbSoDownloadCallback handed to the same download manager.
 */
package com.meizu.play.quickgame.presenter;

import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;

class JsbSoStreamObserver implements Observer<InputStream> {
	final JsbVersionCallback versionCallback;

	JsbSoStreamObserver(JsbVersionCallback callback) {
		versionCallback = callback;
	}

	@Override
	public void onSubscribe(Disposable disposable) {

	}

	@Override
	public void onNext(InputStream inputStream) {

	}

	@Override
	public void onError(Throwable e) {
		Utils.log("GameAppPresenter", "Download so error e =" + e);
		versionCallback.presenter.notifyLoadStatus(false, "Download so error e =" + e);
	}

	@Override
	public void onComplete() {

	}

}
