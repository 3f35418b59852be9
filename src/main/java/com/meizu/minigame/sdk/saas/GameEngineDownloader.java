/*
 * Fetches the engine's native library file. downloadEngine stores the listener and sends an engine
 * info request through JsbRequest. JsbResultCallback and the download callbacks read the shared
 * context, listener and remoteVersion fields, and they end the flow through notifyResult. The
 * listener is stored before the request starts so those callbacks can reach it.
 */
package com.meizu.minigame.sdk.saas;

import android.content.Context;

import com.meizu.minigame.sdk.saas.Listener.GameEngineDownloaderListener;
import com.meizu.play.quickgame.request.JsbRequest;
import com.meizu.play.quickgame.utils.Utils;

/**
 * 引擎下载管理类
 */
public class GameEngineDownloader {

    final Context context;
    GameEngineDownloaderListener listener;
    int remoteVersion;

    public GameEngineDownloader(Context context) {
        this.context = context;
    }

    /**
     * Returns a new downloader on every call, so each download has its own listener and version.
     */
    public static GameEngineDownloader getInstance(Context context) {
        return InstanceHolder.create(context);
    }

    final void notifyResult(boolean isSuccess, String message) {
        if (listener == null) return;
        if (isSuccess) {
            listener.onSuccess(message);
        } else {
            listener.onFail(message);
        }
    }

    /**
     * A configured abi of 64 or 32 decides directly; any other value, or no SaasSdk instance yet,
     * falls back to detecting the runtime, e.g. abi 0 takes the detection path.
     */
    private boolean is64BitAbi() {
        if (SaasSdk.getInstance() != null) {
            SaasConfig config = SaasSdk.getInstance().getSaasConfig();
            if (config.getAbi() == 64) {
                return true;
            }
            if (config.getAbi() == 32) {
                return false;
            }
        }
        Utils.log("SaasGameSoDownloader", "没有配置运行abi,自动获取");
        return Utils.isART64(context);
    }

    public void downloadEngine(GameEngineDownloaderListener listener) {
        this.listener = listener;
        Utils.log("SaasGameSoDownloader", "init start downloadLibGameSo 准备在主进程加载引擎");
        JsbRequest request = new JsbRequest(context, is64BitAbi());
        request.loadData(new JsbResultCallback(this));
    }

    private static class InstanceHolder {
        public static GameEngineDownloader create(Context context) {
            return new GameEngineDownloader(context);
        }
    }
}
