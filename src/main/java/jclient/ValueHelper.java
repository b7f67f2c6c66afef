package jclient;

import feature.combo.position.AggregationSource;
import feature.combo.position.ComboPositionAggregation;

/**
 * The rules that the position values of rows are computed by.
 */
final class ValueHelper {
    private ValueHelper() {
    }

    /**
     * The basis of a row's position values: the row's combo position aggregation, only the legs
     * for a row that names none.
     */
    static Object basisOf(ClientContext row) {
        return row instanceof AggregationSource ? ((AggregationSource) row).aggregation() : ComboPositionAggregation.NONE;
    }
}
