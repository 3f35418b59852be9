/*
 * Retrofit endpoint for downloading a file.
 */
package com.meizu.play.quickgame.callback.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(
            @Url String url);


}
