/*
 * Scheduled task that runs updateState. The timer field is cleared first, so a change arriving
 * meanwhile schedules a new refresh.
 */
package feature.activityindicator;

class RefreshTask implements Runnable {
    final ActivityIndicatorPanel panel;

    RefreshTask(ActivityIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.panel.refreshTimer = null;
        ActivityIndicatorPanel.updateStateOf(this.panel);
    }
}
