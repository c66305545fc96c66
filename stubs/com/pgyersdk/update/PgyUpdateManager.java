// Stand-in for Pgyer's com.pgyersdk.update.PgyUpdateManager (not served here): no update server is reached and
// no update is ever found. Written from this project's callers.
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public void register() {
        }
    }
}
