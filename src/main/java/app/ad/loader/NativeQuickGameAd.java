/*
 * Native ad slot with ad type 4 and load type 0, matching the factory's limit key 4 for the native
 * slot.
 */
package app.ad.loader;

import android.app.Activity;

import com.meizu.quickgamead.bean.LimitBean;

public class NativeQuickGameAd extends BaseQuickGameAd {

    public NativeQuickGameAd(Activity activity, LimitBean limitBean) {
        super(activity, limitBean);
    }

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public int getLoadType() {
        return 0;
    }
}
