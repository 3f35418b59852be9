/*
 * Builds the RxJava chains behind rpk downloads and the shortcut and menu config requests, and
 * holds the helpers that the chain pieces call back into. For an rpk, the game detail is mapped to
 * an RPKBean and turned into a download url only when the server's version is newer than the
 * installed one. The file is then downloaded into the rpk cache dir under a hashed name and handed
 * to the caller on the main thread. Each config request races a local cache source against a
 * network call that refreshes that cache.
 */
package com.meizu.minigame.sdk.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.common.network.data.RPKBean;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;
import com.meizu.minigame.sdk.network.RequestCallback;
import com.meizu.minigame.sdk.network.RequestObserver;
import com.meizu.minigame.sdk.network.SaasClient;
import com.meizu.minigame.sdk.util.HashUtil;
import com.meizu.minigame.sdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 统一请求的管理
 */
public class RequestManager2 {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile RequestManager2 instance;

    private RequestManager2() {
    }

    public static RequestManager2 getInstance() {

        // The unsynchronised check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 创建rpk下载链接的observable
     */
    Observable<String> createRpkUrlObservable(RPKBean rpkBean) {
        // Emits the download url, completes empty when the installed version is current, or fails
        // when the bean has no url; see RpkUrlSource.
        return Observable.create(new RpkUrlSource(this, rpkBean));
    }

    /**
     * 保存rpk文件到本地
     *
     * @param fileName rpk文件名
     * @param content  rpk文件内容
     * @return file {@link File}
     */
    final File saveRpkFile(String fileName, byte[] content) throws Exception {
        File file = new File(Utils.getRPKCacheDir(), fileName);
        if (file.exists()) {
            file.delete();//already exist then delete
        }

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(content);
        } catch (IOException e) {
            Log.e("RequestManager", "save file error", e);
            // Logged and rethrown so that RpkFileSource passes the failure to the subscriber
            // instead of emitting the file.
            throw e;
        } finally {
            // close the buffered stream first so its buffer is flushed into the file
            if (bos != null) {
                bos.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return file;
    }

    /**
     * 获取rpk缓存文件名
     */
    final String getCacheFileName(String url) {
        String fileHashName;
        if (!TextUtils.isEmpty(url)) {
            // Only the last path segment is hashed, so "cdn/a/game.rpk" and "cdn/b/game.rpk" both
            // hash "game.rpk" and share one cache file. A url with no slash gives index -1 + 1 = 0
            // and hashes the whole string.
            fileHashName = url.substring(url.lastIndexOf("/") + 1);
        } else {
            fileHashName = "";
        }
        return HashUtil.digest(fileHashName);
    }

    /**
     * 创建rpk文件下载的observable
     */
    final Observable<File> createRpkFileObservable(String url) {
        return Observable.create(new RpkFileSource(this, url));
    }

    /**
     * 获取rpk信息的observable
     *
     * @param appPackageName game package name
     * @return 返回 {@link RPKBean} 类型的数据
     */
    public Observable<RPKBean> fetchRpkBean(String appPackageName) {
        // Maps the server's game detail to an RPKBean with RpkBeanMapper; nothing runs until the
        // result is subscribed.
        return SaasClient.getInstance().getGameDetail(appPackageName).map(new RpkBeanMapper(this));
    }

    /**
     * get shortcut config
     */
    public void getShortcutConfig(Context context, int shortcutType, String gameId, RequestCallback callback) {
        final Observable<ShortcutConfigBean> cache = Observable.create(new LocalShortcutConfigSource(this, shortcutType, context));
        final Observable<ShortcutConfigBean> network = SaasClient.getInstance().getShortcutConfig(shortcutType, gameId)
                .map(new ShortcutConfigSaver(this, context, shortcutType));
        // ambArray subscribes the cache first and lets whichever source signals first win,
        // disposing the other. A cache hit emits during its own subscription, so the network call
        // is not started. On a miss the cache stays silent, and the network result, saved by
        // ShortcutConfigSaver on the way, wins.
        Observable.ambArray(cache, network)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver(callback));
    }

    /**
     * game menu config
     */
    public void getMenuConfig(String gameId, int showStrategy, RequestCallback callback) {
        final Observable<MenuConfigBean> local = Observable.create(new LocalMenuConfigSource(this, gameId));
        final Observable<MenuConfigBean> network = SaasClient.getInstance().getMenuConfig(gameId, showStrategy)
                .map(new MenuConfigSaver(this, gameId));
        // The same race as getShortcutConfig, using LocalMenuConfigSource and MenuConfigSaver.
        Observable.ambArray(local, network)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver(callback));
    }

    /**
     * 获取rpk文件
     *
     * @param appPackageName game package name
     */
    public void fetchAndDownloadRpk(String appPackageName, DownloadManager2.NewestRpkCallback callback) {
        // Steps in order: fetch the game detail; RpkUrlFunction yields a url only when an update
        // is needed; RpkFileDownloadFunction downloads and saves it; the file, or an empty
        // completion, reaches RpkDownloadObserver on the main thread. An error at any step skips
        // the rest and goes to onError.
        fetchRpkBean(appPackageName)
                .subscribeOn(Schedulers.io())
                .flatMap(new RpkUrlFunction(this))
                .flatMap(new RpkFileDownloadFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RpkDownloadObserver(callback));
    }

    public void subscribeRpkFile(String rpkUrl, RequestCallback callback) {
        // Unlike fetchAndDownloadRpk, no version check is made; the file is downloaded whatever is
        // installed.
        createRpkFileObservable(rpkUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver(callback));
    }

    public static class RpkDownloadObserver implements Observer {
        /**
         * Set once a file has been delivered, so onComplete can tell a download apart from a chain
         * that finished empty, as happens when RpkUrlSource found the installed version current.
         */
        private boolean completed = false;
        private DownloadManager2.NewestRpkCallback callback;

        public RpkDownloadObserver(DownloadManager2.NewestRpkCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull Object downloadFile) {
            callback.onSuccess((File) downloadFile);
            completed = true;
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // The callback takes an Exception, so any other Throwable, such as an Error, is
            // wrapped.
            if (e instanceof Exception) {
                callback.onError((Exception) e);
            } else {
                callback.onError(new Exception(e));
            }
            Log.e("RequestManager", "onError", e);
        }

        @Override
        public void onComplete() {
            Log.d("RequestManager", "onComplete");
            // Completing without a file is reported as up to date.
            if (!completed) {
                callback.notifyNewest();
            }
        }
    }
}
