/*
 * Callback run for each main window by registerRefresher. It schedules a refresh on the window's
 * activity indicator panel and, with mode 0, skips windows that have none.
 */
package feature.activityindicator;

import jclient.MainWindow;

import feature.mainwin.MainWinCallback;

final class MainWindowRefreshListener implements MainWinCallback {
    @Override // feature.mainwin.MainWinCallback
    public void onMainWindow(MainWindow mainWin) {
        ActivityIndicatorPanel panel = mainWin.getActivityIndicator();
        ActivityIndicatorPanel activityIndicatorPanel = panel;
        if (ActivityIndicatorPanel.mode == 0) {
            if (activityIndicatorPanel == null) {
                return;
            }
            activityIndicatorPanel = panel;
        }
        activityIndicatorPanel.scheduleRefresh();
    }
}
