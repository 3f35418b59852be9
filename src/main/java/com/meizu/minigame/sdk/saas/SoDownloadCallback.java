/*
 * Receives the engine file download events for the callback that started it. It forwards the start
 * to the host listener and turns completion or failure into the final result.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.play.quickgame.callback.download.DownloadListener;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;
import com.meizu.play.quickgame.utils.Utils;

class SoDownloadCallback implements DownloadListener {

    final JsbResultCallback owner;

    SoDownloadCallback(JsbResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Utils.log("SaasGameSoDownloader", "主进程开始下载引擎so");
        if (owner.downloader.listener != null) {
            owner.downloader.listener.onDownloadStart();
        }
    }


    @Override
    public void onComplete() {
        Utils.log("SaasGameSoDownloader", "onFinishDownload so");
        // The version is recorded only when the file is found, so the next check can reuse it; the
        // success result is sent either way.
        if (GamePackageUtils.isSoFileExist(owner.downloader.context)) {
            Utils.log("SaasGameSoDownloader", "onCompleted SoFileExist file exist");
            SharedPreferenceUtils.setIntPref(owner.downloader.context, "hotSoVersion", owner.downloader.remoteVersion);
        }
        owner.downloader.notifyResult(true, "引擎下载完成");
    }

    @Override
    public void onFail(String errorInfo) {
        Utils.log("SaasGameSoDownloader", "download Fail so errorInfo =" + errorInfo);
        owner.downloader.notifyResult(false, "下载失败 errorInfo =" + errorInfo);
    }

    @Override
    public void onProgress(int progress) {
        // Progress is only logged, not forwarded to the host.
        Utils.DebugLog("SaasGameSoDownloader", "onProgress progress =" + progress);
    }

}
