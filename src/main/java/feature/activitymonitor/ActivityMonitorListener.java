package feature.activitymonitor;

/**
 * Told that the activity monitor's trades changed. As a refresh listener it handles each
 * scheduled refresh as a change.
 */
public interface ActivityMonitorListener extends RefreshListener {
    void onChanged();

    @Override
    default void scheduleRefresh() {
        onChanged();
    }
}
