/*
 * Builds a single shared Retrofit client for the campaign API. The instance is created lazily on
 * the first getInstance call through a holder class, whose initialization the JVM runs only once,
 * even under concurrent calls. The client combines a static lenient Gson, an OkHttp client with
 * logging and fixed timeouts, and an RxJava 2 call adapter, and it exposes the resulting
 * CampaignApi.
 */
package app.oneway.net;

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

public final class OnewayApiClient {
    private static final   Object lock = new Object();
    static final Gson gson;
    final CampaignApi api;
    private final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    private static class InstanceHolder {
        private static final OnewayApiClient instance = new OnewayApiClient();
    }

    static {
        // Dates are parsed in ISO-8601 form with milliseconds and a literal Z, and lenient mode
        // lets Gson accept malformed JSON it would otherwise reject.
        final GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        builder.setLenient();
        gson = builder.create();
    }

    public static OnewayApiClient getInstance() {
        return InstanceHolder.instance;
    }

    private OnewayApiClient() {
        configureLogging();
        final ConnectionSpec clearText = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build();
        final ConnectionSpec tlsCompatible = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .allEnabledCipherSuites()
                .build();
        // Connections time out after 10 s, reads after 30 s and writes after 10 s, and failed
        // connections are retried.
        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectionSpecs(Arrays.asList(tlsCompatible, clearText))
                .connectTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        // The base URL comes from the system property oneway.api.url when it is set, and from a
        // built-in default otherwise.
        api = new Retrofit.Builder().baseUrl(System.getProperty("oneway.api.url", "https://ads.oneway.mobi/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CampaignApi.class);
    }

    public CampaignApi getApi() {
        return this.api;
    }

    public void configureLogging() {
        this.loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

}
