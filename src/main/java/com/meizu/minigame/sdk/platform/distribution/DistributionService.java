/*
 * Holds one immutable install outcome: a status (DistributionManager uses 0 for installed and 2
 * for failed), a reason code, and the Throwable behind a failure, or null.
 */
package com.meizu.minigame.sdk.platform.distribution;

/**
 * Outcome of installing a game package.
 */
public class DistributionService {

    public static class InstallResult {
        private final int status;
        /**
         * The reason is 0 on success, 100 when the package or its stream was missing, or a
         * ResourceException code.
         */
        private final int reason;
        private final Throwable error;

        public InstallResult(int status, int reason, Throwable error) {
            this.status = status;
            this.reason = reason;
            this.error = error;
        }

        public int getStatus() {
            return status;
        }

        public int getReason() {
            return reason;
        }

        public Throwable getError() {
            return error;
        }
    }
}
