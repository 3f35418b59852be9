/*
 * Base for banner ads; it fixes ad type 1, which matches the factory's limit key for banner slots.
 */
package app.ad.loader;

import android.app.Activity;

import com.meizu.quickgamead.bean.LimitBean;

public abstract class BannerQuickGameAd extends BaseQuickGameAd {

    public BannerQuickGameAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);
    }

    @Override
    public int getAdType() {
        return 1;
    }
}
