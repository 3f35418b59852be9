/*
 * Receives device identifiers from the statistics library's identifier loader, logs the oaid, vaid
 * and aaid, and passes the oaid on to both the device utilities and the quick card manager.
 */
package com.meizu.minigame.sdk.saas;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.play.quickgame.utils.DeviceUtils;
import com.meizu.play.quickgame.utils.Utils;
import com.meizu.statsapp.core.remote.util.IdentifierLoader;

final class IdsAvailableListener implements IdentifierLoader.IdentifierCallback {
    @Override
    public void onIdsAvailable(boolean isEnable, String udid, String oaid, String vaid, String aaid) {
        Utils.log("SaasSdk", "OnIdsAvalid oaid =" + oaid + " vaid= " + vaid + " aaid=" + aaid);
        DeviceUtils.setOaid(oaid);
        // For quickcard
        QuickCardManager.getInstance().setOaid(oaid);

    }
}
