/*
 * Downloads a URL to a local file and reports the outcome through a DownloadListener. download
 * builds a fresh OkHttp client and Retrofit instance on every call, and the listener is also
 * handed to a ProgressInterceptor added to that client. The body is fetched on the IO scheduler
 * and mapped to an InputStream. StreamWriter then passes the stream to writeToFile on the
 * computation scheduler, and the same stream finally reaches the caller's Observer on the main
 * thread. writeToFile reports completion or failure of the write.
 */
package com.meizu.play.quickgame.callback.download;

import android.text.TextUtils;

import com.meizu.play.quickgame.utils.FileUtils2;
import com.meizu.play.quickgame.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadManager2 {

    private DownloadListener listener;
    private String baseUrl;
    /**
     * Replaced on every download call.
     */
    private Retrofit retrofit;

    public DownloadManager2(String baseUrl, DownloadListener listener) {
        Utils.log("DownloadUtils", "DownloadUtils baseUrl =" + baseUrl);
        this.baseUrl = baseUrl;
        this.listener = listener;
    }


    /**
     * Called by StreamWriter on the computation thread. Any existing file at path is deleted
     * first, then the stream is copied in 1,024-byte chunks until read returns -1. onComplete
     * fires only when the loop ends without an exception.
     */
    final void writeToFile(InputStream inputStream, String path) {
        File file = new File(path);
        Utils.log("DownloadUtils", "file =" + file);
        if (file.exists()) {
            Utils.log("DownloadUtils", "file is exist delete it");
            file.delete();
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int len = 0;
            byte[] buf = new byte[1024];
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            listener.onFail("FileNotFoundException e =" + e);
            return;
        } catch (IOException e) {
            listener.onFail("IOException e =" + e);
            return;
        } finally {
            FileUtils2.closeQuietly(inputStream);
            FileUtils2.closeQuietly(outputStream);
        }
        listener.onComplete();
    }

    /**
     * With a null or empty baseUrl the call only logs and returns: no listener callback fires and
     * the observer is never subscribed.
     */
    public void download(String url, String path, Observer<InputStream> observer) {
        if(TextUtils.isEmpty(baseUrl)){
            Utils.log("DownloadUtils", "DownloadUtils Error,baseUrl is null");
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        // 直接下载
        final ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
        ConnectionSpec cleartextSpec = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                .build();
        ConnectionSpec tlsSpec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();
        // connectTimeout is set twice, and the later 15-second value is the one the builder keeps;
        // read and write timeouts are 60 s.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .connectionSpecs(Arrays.asList(tlsSpec, cleartextSpec))
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS).build();

        // Retrofit's builder needs a baseUrl even though downloadFile supplies its own @Url.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Thread order: the request and its disposal run on io, the file write runs on
        // computation, and the observer's callbacks run on the main thread. The observer receives
        // the stream only after writeToFile has read it to the end and closed it.
        retrofit.create(DownloadApi.class)
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ByteStreamMapper(this))
                .observeOn(Schedulers.computation())
                .doOnNext(new StreamWriter(this, path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
