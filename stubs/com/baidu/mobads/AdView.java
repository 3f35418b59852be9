// Stand-in for the Baidu ad SDK's banner view: once it has a listener it loads a plain placeholder (an empty place id fails); it counts as shown when made visible; a tap closes it.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdView extends FrameLayout {

    private final String adPlaceId;
    private AdViewListener listener;
    private boolean ready;

    public AdView(Context context, String adPlaceId) {
        super(context);
        this.adPlaceId = adPlaceId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClose(new JSONObject());
                }
            }
        });
    }

    /** The placeholder ads need no app id. */
    public static void setAppSid(Context context, String sid) {
    }

    public void setListener(AdViewListener adViewListener) {
        this.listener = adViewListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        if (TextUtils.isEmpty(adPlaceId)) {
            listener.onAdFailed("empty place id");
            return;
        }
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ready = true;
        listener.onAdReady(this);
        if (getVisibility() == VISIBLE) {
            listener.onAdShow(new JSONObject());
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean showing = visibility == VISIBLE && getVisibility() != VISIBLE;
        super.setVisibility(visibility);
        if (showing && ready && listener != null) {
            listener.onAdShow(new JSONObject());
        }
    }

    public void destroy() {
        removeAllViews();
        ready = false;
    }
}
