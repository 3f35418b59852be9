/*
 * Downloads one rpk url and saves it in the rpk cache. It emits the saved file and then completes,
 * or signals a single error.
 */
package com.meizu.minigame.sdk.request;

import com.meizu.minigame.sdk.network.SaasClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class RpkFileSource implements ObservableOnSubscribe<File> {
    final RequestManager2 manager;
    final String url;

    RpkFileSource(RequestManager2 manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<File> emitter) {
        // execute() blocks, so the download runs on whichever thread subscribes, which is the io
        // scheduler in RequestManager2.
        final Call<ResponseBody> call = SaasClient.getInstance().downloadFile(this.url);
        try {
            Response response;
            // For a non-2xx reply Retrofit leaves body() null, so a 404, for example, ends as "rpk
            // download failed: 404"; -1 is used when there is no response at all.
            if ((response = call.execute()) != null && response.body() != null) {
                String fileName = this.manager.getCacheFileName(this.url);
                // bytes() reads the whole body into memory before it is written under the hashed
                // file name.
                File rpkFile = this.manager.saveRpkFile(fileName, ((ResponseBody) response.body()).bytes());
                emitter.onNext(rpkFile);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("rpk download failed: " + (response != null ? response.code() : -1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Network failures and file write failures both reach the subscriber here.
            emitter.onError(e);
        }
    }
}
