package portfolio;

import feature.combo.position.ComboPositionAggregation;

/**
 * The summary of the positions of a row, valued for an aggregation of combinations.
 */
public interface SummaryPosition {

    double value(ComboPositionAggregation aggregation);
}
