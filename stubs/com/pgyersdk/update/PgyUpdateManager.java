// Stand-in for Pgyer's com.pgyersdk.update.PgyUpdateManager (not served here): no update server is reached and
// no update is ever found; register() tells the listener so, if one is set. Written from this project's callers.
package com.pgyersdk.update;

public class PgyUpdateManager {

    public static class Builder {
        private boolean forced;
        private boolean userCanRetry;
        private boolean deleteHistoryApk;
        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            this.userCanRetry = userCanRetry;
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            this.deleteHistoryApk = deleteHistoryApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            if (listener != null) listener.onNoUpdateAvailable();
        }
    }
}
