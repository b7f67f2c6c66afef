package feature.activitymonitor;

/**
 * Told that the trades or orders it shows changed, so it schedules a refresh.
 */
public interface RefreshListener {
    void scheduleRefresh();
}
