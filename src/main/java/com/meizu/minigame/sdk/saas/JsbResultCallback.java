/*
 * Decides whether the engine library must be downloaded once the engine info request returns. It
 * compares the server's version with the version stored locally under "hotSoVersion". When the
 * file is present and not older, it is reused; otherwise a DownloadManager2 download starts, and
 * its callbacks report back through the shared downloader.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.play.quickgame.bean.JsbBean;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.callback.SubscribeCallback;
import com.meizu.play.quickgame.callback.download.DownloadManager2;
import com.meizu.play.quickgame.utils.GamePackageUtils;
import com.meizu.play.quickgame.utils.SharedPreferenceUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.play.quickgame.utils.network.UrlUtils;

class JsbResultCallback implements SubscribeCallback<HttpResult<JsbBean>> {
    final GameEngineDownloader downloader;

    JsbResultCallback(GameEngineDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onSubscribeSuccess(HttpResult<JsbBean> httpResult) {
        Utils.log("SaasGameSoDownloader", "onSubscribeSuccess jsb httpResult = " + httpResult.getData());
        // Missing data ends the flow with a failure before any version is read.
        if (httpResult.getData() == null) {
            Utils.log("SaasGameSoDownloader", "local Plug Error data is null");
            downloader.notifyResult(false, "请求引擎信息失败");
            return;
        }
        // Kept on the downloader so SoDownloadCallback can store it once the file arrives.
        downloader.remoteVersion = httpResult.getData().getVersionCode();

        int localExistHotJsbVersion = SharedPreferenceUtils.getIntGlobalPref(downloader.context, "hotSoVersion");
        Utils.log("SaasGameSoDownloader", "mJsbHotPlugVersionName =" + downloader.remoteVersion + " localVersion =3.0.0 localExistHotJsbVersion =" + localExistHotJsbVersion);

        // Reuse needs both the file and a local version at least the remote one: local 5 with
        // remote 4 or 5 reuses the file, local 3 with remote 4 downloads, and a missing file
        // downloads whatever the versions say.
        if (GamePackageUtils.isSoFileExist(downloader.context) && localExistHotJsbVersion > downloader.remoteVersion) {
            Utils.log("SaasGameSoDownloader", "本地版本大于下载版本，直接使用本地引擎");
            downloader.notifyResult(true, "本地版本大于下载版本，直接使用本地引擎");
            return;
        }

        if (GamePackageUtils.isSoFileExist(downloader.context) && localExistHotJsbVersion == downloader.remoteVersion) {
            Utils.log("SaasGameSoDownloader", "本地版本等于下载版本，直接使用本地引擎");
            downloader.notifyResult(true, "本地版本等于下载版本，直接使用本地引擎");
            return;
        }

        String urlFromJsbServer = httpResult.getData().getDownloadUrl();
        Utils.log("SaasGameSoDownloader", "onSubscribeSuccess so plug success url = " + urlFromJsbServer);
        //do download
        DownloadManager2 downloadManager2 = new DownloadManager2(UrlUtils.getBaseUrl(urlFromJsbServer), new SoDownloadCallback(this));
        String soLastSegment = UrlUtils.getLastSegment(urlFromJsbServer);
        downloadManager2.download(soLastSegment, GamePackageUtils.getSoFilePath(downloader.context), new SoDownloadObserver(this));
    }

    @Override
    public void onSubscribeFail(int code) {
        Utils.log("SaasGameSoDownloader", "Download engine error code =" + code);
        downloader.notifyResult(false, "下载失败 error code =" + code);
    }
}
