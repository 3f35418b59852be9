// Stand-in for the Baidu ad SDK's interstitial: a place id loads, show puts a plain placeholder over the activity, a tap dismisses it.
package com.baidu.mobads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class InterstitialAd {

    private final String placeId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private View view;

    public InterstitialAd(Activity activity, String placeId) {
        this.placeId = placeId;
    }

    public void setListener(InterstitialAdListener interstitialAdListener) {
        this.listener = interstitialAdListener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(placeId)) {
            listener.onAdFailed("empty place id");
            return;
        }
        loaded = true;
        // Reports ready within this call without any request; the real SDK fetches the ad and
        // reports readiness later.
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        if (!loaded || view != null) {
            return;
        }
        loaded = false;
        view = new View(activity);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) view.getParent()).removeView(view);
                view = null;
                listener.onAdDismissed();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }
}
