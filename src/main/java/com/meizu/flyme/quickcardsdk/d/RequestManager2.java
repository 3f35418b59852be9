/*
 * Talks to the game-center HTTP API through Retrofit and RxJava2 and reports each answer to a
 * RequestCallback. Each public method picks an endpoint and a TypeReference for its payload and
 * passes both to execute. execute calls onPrepare, reads and parses the body on an IO thread, then
 * switches to the main thread. There it calls onSuccess with value when code is 200, or onFailure
 * with the message otherwise. Transport and parse errors also end in onFailure. The single
 * instance is created lazily.
 */
package com.meizu.flyme.quickcardsdk.d;

import com.alibaba.fastjson.TypeReference;
import com.meizu.flyme.quickcardsdk.models.BaseData;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.models.SearchModel;
import com.meizu.flyme.quickcardsdk.utils.JsonUtils;
import com.meizu.flyme.quickcardsdk.utils.LogUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The game-center HTTP client. Answers are the envelope {code, message, redirect, value} and reach
 * the callback on the main thread.
 */
public class RequestManager2 {

    private static final String TAG = "RequestManager2";
    private static final int CODE_SUCCESS = 200;
    private static volatile RequestManager2 instance;

    /**
     * Retrofit proxy built once in the constructor and shared by every request.
     */
    private final GameCenterApi api;

    /**
     * The paths begin with '/', so Retrofit resolves them against the host of the base URL, and
     * any path in the base URL is dropped.
     */
    interface GameCenterApi {
        @GET("/api/gamecenter/home")
        Observable<ResponseBody> fetchHomeTab(@Query("appId") String appId);

        @GET("/api/gamecenter/tab")
        Observable<ResponseBody> fetchTabList(@QueryMap Map<String, String> params);

        @GET("/api/gamecenter/content")
        Observable<ResponseBody> fetchInfiniteContent(@QueryMap Map<String, String> params);

        @GET("/api/gamecenter/search")
        Observable<ResponseBody> searchSaasModels(@Query("appId") String appId, @Query("keyword") String keyword,
                                                  @Query("len") int len);
    }

    private RequestManager2() {
        // The minigame.api.url system property overrides the built-in default. Retrofit rejects a
        // value that isn't a valid http or https URL, which makes the first getInstance call
        // throw.
        final String baseUrl = System.getProperty("minigame.api.url", "https://api.example");
        // A read that stalls for more than 30 seconds fails the request, and the callback receives
        // onFailure.
        OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(GameCenterApi.class);
    }

    /**
     * The volatile field and the second null check inside the lock make concurrent first calls
     * build only one client.
     */
    public static RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }
        return instance;
    }

    public void fetchHomeTab(String appId, RequestCallback<HomeTabBean> callback) {
        // The anonymous TypeReference subclass keeps the full generic type, so the parser can
        // build a HomeTabBean inside value instead of a plain map.
        execute(api.fetchHomeTab(appId), new TypeReference<BaseData<HomeTabBean>>() {
        }, callback);
    }

    /**
     * cacheKey names the tab (appId + tabId) in the log; null for a page loaded on demand.
     */
    public void fetchTabList(String cacheKey, Map<String, String> params, RequestCallback<HomeTabBean.TabListBean> callback) {
        // cacheKey is only logged; it has no effect on the request.
        LogUtility.d(TAG, "fetchTabList key=" + cacheKey + " params=" + params);
        execute(api.fetchTabList(params), new TypeReference<BaseData<HomeTabBean.TabListBean>>() {
        }, callback);
    }

    public void fetchInfiniteContent(Map<String, String> params, RequestCallback<QuickSaasBean> callback) {
        // A null map becomes an empty one, because Retrofit refuses a null @QueryMap; an empty map
        // sends no query parameters.
        execute(api.fetchInfiniteContent(params == null ? new HashMap<String, String>() : params),
                new TypeReference<BaseData<QuickSaasBean>>() {
                }, callback);
    }

    public void searchSaasModels(String appId, String keyword, int len, RequestCallback<List<SearchModel>> callback) {
        execute(api.searchSaasModels(appId, keyword, len), new TypeReference<BaseData<List<SearchModel>>>() {
        }, callback);
    }

    private <T> void execute(Observable<ResponseBody> call, final TypeReference<BaseData<T>> typeReference,
                             final RequestCallback<T> callback) {
        // onPrepare runs synchronously on the calling thread, before the call is subscribed.
        callback.onPrepare();
        // Parsing sits inside map, so it runs on the IO thread chosen by subscribeOn and not on
        // the main thread.
        call.map(new Function<ResponseBody, BaseData<T>>() {
            @Override
            public BaseData<T> apply(ResponseBody body) throws Exception {
                // body.string() reads the whole body into memory. An IOException or a JSON error
                // raised here goes to onError. If the parser returns null, RxJava2's map turns
                // that into an error as well.
                return JsonUtils.parseJson(body.string(), typeReference);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseData<T> baseData) {
                        // Only code 200 counts as success, and redirect is never read. A success
                        // with no value in the answer calls onSuccess with null.
                        if (baseData.getCode() == CODE_SUCCESS) {
                            callback.onSuccess(baseData.getValue());
                        } else {
                            callback.onFailure(baseData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached on network failures, timeouts and parse failures. e.getMessage()
                        // may be null, so onFailure can receive null.
                        LogUtility.e(TAG, "request failed: " + e);
                        callback.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
