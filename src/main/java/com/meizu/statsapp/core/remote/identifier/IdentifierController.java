/*
 * Process-wide singleton that chooses an identifier source once, when it is constructed, and
 * forwards identifier queries to it. Whichever fetcher is chosen is wrapped in SpIdentifierCache,
 * so identifiers found once are then reused from preferences. When no source is chosen, every
 * getter returns null and isSupported returns false.
 */
package com.meizu.statsapp.core.remote.identifier;

import android.content.Context;

import com.meizu.statsapp.core.common.log.Logger;
import com.meizu.statsapp.core.remote.util.DeviceUtils;
import com.meizu.statsapp.core.remote.util.Digests;

/**
 * 标识采集控制器
 */
public class IdentifierController {

    private static volatile IdentifierController instance = null;
    private Context context;
    private IdentifierSource source = null;

    /**
     * Double-checked locking on the volatile field creates one instance; the context passed by the
     * first caller is kept, and contexts from later callers are ignored.
     */
    public static IdentifierController getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentifierController.class) {
                if (instance == null) {
                    instance = new IdentifierController(context);
                }
            }
        }
        return instance;
    }

    private IdentifierController(Context context) {
        this.context = context;
        // The boot-guide state is read only here, so a controller built before the guide finishes
        // never gains a source.
        boolean routeAllowed = DeviceUtils.isBootGuideFinished(context);
        if (routeAllowed) {
            boolean direct = DeviceUtils.supportsSafeIdentifier() || DeviceUtils.supportsSafeIdentifierLegacy();
            // ExtIdentifierFetcher is used when neither safe-identifier check passes, or when
            // forcesExtIdentifier overrides a supported direct path, and only if Digests reports
            // it available; otherwise SafeIdentifierFetcher is used.
            if (!direct || DeviceUtils.forcesExtIdentifier()) {
                boolean installed = Digests.isExtIdentifierAvailable();
                if (installed) {
                    Logger.log("IdentifierController", "ExtIdentifierFetcher init");
                    ExtIdentifierFetcher fetcher = new ExtIdentifierFetcher(context);
                    source = new SpIdentifierCache(context, fetcher);
                } else {
                    Logger.log("IdentifierController", "ExtIdentifierFetcher not init.");
                }
            } else {
                Logger.log("IdentifierController", "SafeIdentifierFetcher init");
                SafeIdentifierFetcher fetcher = new SafeIdentifierFetcher(context);
                source = new SpIdentifierCache(context, fetcher);
            }
        }
    }

    public String getAAID() {
        if (source != null) {
            return source.getAAID();
        }
        return null;
    }

    public String getOAID() {
        if (source != null) {
            return source.getOAID();
        }
        return null;
    }

    public String getUDID() {
        if (source != null) {
            return source.getUDID();
        }
        return null;
    }

    public String getVAID() {
        if (source != null) {
            return source.getVAID();
        }
        return null;
    }

    public boolean isSupported() {
        if (source != null) {
            return source.isSupported();
        }
        return false;
    }


}
