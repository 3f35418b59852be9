package com.meizu.flyme.quickcardsdk.net.interceptor;

import com.meizu.flyme.quickcardsdk.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OnlineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (NetworkUtils.isNetworkAvailable()) {
            Request request = chain.request();
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 120)
                    .build();
        }
        // Offline, the request and response pass through untouched.
        Request request = chain.request();
        return chain.proceed(request);
    }
}
