// Stand-in for Pgyer's com.pgyersdk.update.UpdateManagerListener (not served here): the outcome of an update
// check. Written from this project's callers.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
