// Stand-in for update_app's (com.vector.update_app) version check callback; UpdateAppManager calls it
// on the main thread: onBefore, then (after the answer) onAfter, parseJson and hasNewApp or noNewApp.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
