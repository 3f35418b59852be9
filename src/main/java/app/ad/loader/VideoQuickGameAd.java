/*
 * Base for video ads; it fixes ad type 2, matching the factory's limit key for the video slot.
 */
package app.ad.loader;

import android.app.Activity;

import com.meizu.quickgamead.bean.LimitBean;

public abstract class VideoQuickGameAd extends BaseQuickGameAd {

    public VideoQuickGameAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);
    }

    @Override
    public int getAdType() {
        return 2;
    }

}
