/*
 * Declares the backend endpoints as Retrofit methods; each returns an RxJava 2 Observable whose
 * body Gson decodes into the given result type.
 */
package com.meizu.play.quickgame.callback;

import com.meizu.play.quickgame.bean.AdsListBean;
import com.meizu.play.quickgame.bean.JsbBean;
import com.meizu.play.quickgame.net.entity.HttpResult;
import com.meizu.play.quickgame.net.entity.HttpResultJump;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Sends both package names and the int type as query parameters on a GET.
     */
    @GET("/api/public/game/jump/validateGameJump")
    Observable<HttpResultJump> validateGameJump(@Query("refPackageName") String refPackageName, @Query("packageName") String packageName, @Query("type") int type);



    /**
     * Adds a request header named sign with the value true; each map entry becomes one query
     * parameter.
     */
    @Headers("sign:true")
    @GET("/api/publish/config/getFile")
    Observable<HttpResult<JsbBean>> getConfigFile(@QueryMap Map<String, String> options);

    @Headers("sign:true")
    @GET("/api/publish/game/ad/get")
    Observable<HttpResult<AdsListBean>> getAds(@QueryMap Map<String, String> options);


}
