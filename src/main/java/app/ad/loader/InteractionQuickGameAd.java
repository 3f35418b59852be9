/*
 * Base for interstitial ads; it fixes ad type 3, matching the factory's limit key for interstitial
 * slots.
 */
package app.ad.loader;

import android.app.Activity;

import com.meizu.quickgamead.bean.LimitBean;

public abstract class InteractionQuickGameAd extends BaseQuickGameAd {

    public InteractionQuickGameAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
