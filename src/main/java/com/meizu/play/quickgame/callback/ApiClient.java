/*
 * Builds one shared Retrofit client for the game backend and exposes its ApiService. A lazily
 * created singleton sets up Gson, an OkHttp client with TLS and cleartext connection specs,
 * timeouts and a logging interceptor. It then creates the service proxy, whose methods return
 * RxJava 2 Observables. The logging level follows Utils.SHOW_LOG, which is read at construction
 * and again on every updateLogLevel call.
 */
package com.meizu.play.quickgame.callback;

import com.meizu.play.quickgame.utils.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit proxy created once in the constructor; every getApi call returns this same
     * instance.
     */
    final ApiService api;
    private static ApiClient instance;
    private static final Object lock = new Object();
    static final Gson gson;

    static {
        // Built in the static block, before any instance exists, so the converter factory can use
        // it.
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Z is quoted, so it is matched as a literal character rather than parsed as a zone.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Lenient mode lets Gson accept slightly malformed JSON instead of failing the response.
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
    }

    /**
     * Kept as a field so updateLogLevel can change the level of the interceptor already installed
     * in the client.
     */
    private final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    private ApiClient() {
        // The base URL comes from the minigame.api.url system property, with a built-in default
        // when that property is unset.
        final String baseUrl = System.getProperty("minigame.api.url", "https://api.example");
        // The level is set before the interceptor joins the client, so the first request already
        // logs at the chosen detail.
        updateLogLevel();

        ConnectionSpec cleartextSpec = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT)
                .build();
        // The TLS spec is listed first, so HTTPS uses TLS 1.2 down to 1.0 with all enabled cipher
        // suites, while the cleartext spec also allows plain HTTP URLs.
        ConnectionSpec tlsSpec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();

        // Read timeout is 30 s; connect and write timeouts are 10 s each; failed connections are
        // retried.
        OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .connectionSpecs(Arrays.asList(tlsSpec, cleartextSpec))
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two threads that both saw null from each building a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    /**
     * BODY logs full request and response bodies when Utils.SHOW_LOG is true, otherwise only
     * headers are logged; call this again after SHOW_LOG changes.
     */
    public void updateLogLevel() {
        loggingInterceptor.setLevel(Utils.SHOW_LOG ?
                HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.HEADERS);
    }

}
