// Stand-in for the TT (Pangle) ad SDK's app config (app id and name).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /** The placeholder ads need no app id or name, so the builder keeps none. */
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
