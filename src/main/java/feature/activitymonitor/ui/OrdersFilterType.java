package feature.activitymonitor.ui;

/**
 * Which orders an orders monitor lists: the live ones or all of them.
 */
public enum OrdersFilterType {
    LIVE,
    ALL
}
