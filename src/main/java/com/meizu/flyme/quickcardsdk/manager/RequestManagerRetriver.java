package com.meizu.flyme.quickcardsdk.manager;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

/**
 * Picks the RequestManager constructor that fits the host: activities that can hold a headless
 * fragment get lifecycle forwarding, any other context does not.
 */
public class RequestManagerRetriver {

    public RequestManager get(Activity activity) {
        if (activity instanceof FragmentActivity) {
            return get((FragmentActivity) activity);
        }
        return new RequestManager((Context) activity);
    }

    public RequestManager get(Context context) {
        if (context instanceof Activity) {
            return get((Activity) context);
        }
        return new RequestManager(context);
    }

    public RequestManager get(FragmentActivity activity) {
        if (activity instanceof AppCompatActivity) {
            return new RequestManager((AppCompatActivity) activity);
        }
        return new RequestManager(activity);
    }
}
