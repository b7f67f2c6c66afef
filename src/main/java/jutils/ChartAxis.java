package jutils;

/**
 * An axis of a chart view.
 */
public interface ChartAxis {
}
