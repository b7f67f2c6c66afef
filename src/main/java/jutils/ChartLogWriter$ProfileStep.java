package jutils;

/**
 * Constants are used as named; reordering changes ordinal values.
 */
public enum ChartLogWriter$ProfileStep {
    WHOLE_CHART, CREATE, HEADTS, SCHEDULE, PRE_QUERY, HMDS, POST, RENDER
}
