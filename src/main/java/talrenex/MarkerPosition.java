package talrenex;

import feature.combo.position.ComboPositionAggregation;

/**
 * A position of a partition as of one marker: the marker it belongs to, and its value under an
 * aggregation of combos.
 */
public interface MarkerPosition {

    int markerId();

    double valueFor(ComboPositionAggregation aggregation);
}
