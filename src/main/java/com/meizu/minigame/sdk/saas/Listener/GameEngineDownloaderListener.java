package com.meizu.minigame.sdk.saas.Listener;

/**
 * Saas 引擎下载器返回结果回调
 */
public interface GameEngineDownloaderListener {

    /**
     * 下载引擎开始
     */
    void onDownloadStart();

    /**
     * 下载引擎成功
     * @param engineVersion 引擎版本
     */
    void onSuccess(String engineVersion);


    /**
     * @param errorType 下载引擎失败原因
     */
    void onFail(String errorType);
}
