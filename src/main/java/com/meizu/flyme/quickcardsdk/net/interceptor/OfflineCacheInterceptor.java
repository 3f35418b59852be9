/*
 * OkHttp interceptor that passes each request through unchanged while a network is available.
 * Otherwise it rewrites the request with FORCE_CACHE, so only the HTTP cache can answer it.
 */
package com.meizu.flyme.quickcardsdk.net.interceptor;

import com.meizu.flyme.quickcardsdk.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (NetworkUtils.isNetworkAvailable()) {
            Request request = chain.request();
            return chain.proceed(request);
        } else {
            Request request = chain.request();
            // With FORCE_CACHE, OkHttp answers with a 504 response instead of using the network
            // when nothing suitable is cached.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
