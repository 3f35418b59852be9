package com.meizu.minigame.sdk.app.impl.aaf;

import com.meizu.minigame.sdk.listener.ErrorListener;
import com.meizu.minigame.sdk.utils.Logger;
import com.meizu.statsapp.core.common.os.SystemProperties;

public class AafProviderImpl implements ErrorListener {

    @Override
    public void onFailure(int errorCode, String errorMsg, Exception exception) {
        // 0 is disable, 1 is enable
        int atStatus = SystemProperties.getInt("persist.sys.at.open", 0);
        Logger.d("AAFProviderImpl", "AT_STATUS: " + atStatus);
        if (atStatus == 1) {
            AafManager.getInstance().addPending(new AafErrorInfo(errorCode, errorMsg,
                    exception));
        }
    }
}
