/*
 * Builds one Retrofit client for the game platform's HTTP API, lazily on the first getInstance
 * call, and forwards each public method to the generated SaasService proxy. The three config and
 * detail calls return RxJava Observables whose JSON bodies Gson parses into beans. The download
 * returns a raw streaming Call, and the caller reads the body. The base URL is read from the
 * system property "minigame.api.url" only in the constructor, so the property must be set before
 * the first getInstance, and later changes are not seen.
 */
package com.meizu.minigame.sdk.network;

import com.google.gson.Gson;
import com.meizu.minigame.sdk.common.network.data.GameRpkBean;
import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.common.network.data.ShortcutConfigBean;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Client of the game platform: game detail, shortcut and menu config, package download.
 */
public class SaasClient {

    /**
     * Retrofit generates this interface's implementation. The paths begin with "/", so Retrofit
     * resolves them against the host root of the base URL and drops any path the base URL carries.
     */
    interface SaasService {
        @GET("/api/game/detail")
        Observable<GameRpkBean> getGameDetail(@Query("packageName") String packageName);

        @GET("/api/game/shortcut/config")
        Observable<ShortcutConfigBean> getShortcutConfig(@Query("type") int type, @Query("gameId") String gameId);

        @GET("/api/game/menu/config")
        Observable<MenuConfigBean> getMenuConfig(@Query("gameId") String gameId, @Query("showStrategy") int showStrategy);

        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * never sees a half-built client.
     */
    private static volatile SaasClient instance;

    private final SaasService service;

    private SaasClient() {
        // The platform host is a setting, so a run can point the client at another server.
        final String baseUrl = System.getProperty("minigame.api.url", "https://api.example");
        // BASIC logs only the request line and the response status, time and size, not headers or
        // bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The 30-second read timeout applies to each read, so a download fails only when the
        // stream stalls that long, not when the whole transfer is slow.
        OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // Without the RxJava2 call adapter, Retrofit cannot build the Observable-returning
        // methods.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(SaasService.class);
    }

    public static SaasClient getInstance() {
        if (instance == null) {
            synchronized (SaasClient.class) {
                if (instance == null) {
                    instance = new SaasClient();
                }
            }
        }
        return instance;
    }

    /**
     * The Observable is cold: the request is sent only on subscribe, on the subscribing thread
     * unless the caller adds a scheduler.
     */
    public Observable<GameRpkBean> getGameDetail(String packageName) {
        return service.getGameDetail(packageName);
    }

    public Observable<ShortcutConfigBean> getShortcutConfig(int type, String gameId) {
        return service.getShortcutConfig(type, gameId);
    }

    public Observable<MenuConfigBean> getMenuConfig(String gameId, int showStrategy) {
        return service.getMenuConfig(gameId, showStrategy);
    }

    /**
     * Streams the file at a full URL.
     */
    public Call<ResponseBody> downloadFile(String url) {
        // Nothing is sent until the caller runs execute or enqueue on the returned Call.
        return service.downloadFile(url);
    }
}
