/*
 * Answers each identifier query synchronously by calling a static method of b_2 with the stored
 * context, and takes the support flag from b_2 as well. It keeps no state besides the context.
 */
package com.meizu.statsapp.core.remote.identifier;

import android.content.Context;

import b.c.a.a.b_2;

/**
 * 安全标识采集器
 */
public class SafeIdentifierFetcher implements IdentifierSource {

    private Context context;

    SafeIdentifierFetcher(Context context) {
        this.context = context;
    }

    @Override
    public String getUDID() {
        return b_2.c(context);
    }

    @Override
    public String getAAID() {
        return b_2.a(context);
    }

    @Override
    public String getOAID() {
        return b_2.b(context);
    }

    @Override
    public String getVAID() {
        return b_2.d(context);
    }

    @Override
    public boolean isSupported() {
        return b_2.a();
    }
}
