/*
 * Turns a model count change into a coalesced panel refresh; the count itself is unused because
 * updateState re-reads it through the items.
 */
package feature.activityindicator;

class PanelCountListener implements CountListener {
    final ActivityIndicatorPanel panel;

    PanelCountListener(ActivityIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override // feature.activityindicator.CountListener
    public void onCountChanged(int count) {
        this.panel.scheduleRefresh();
    }
}
