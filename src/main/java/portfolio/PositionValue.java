package portfolio;

import feature.combo.position.ComboPositionAggregation;

/**
 * The value of the position of an asset row, for an aggregation of combinations.
 */
public interface PositionValue {

    double value(ComboPositionAggregation aggregation);
}
