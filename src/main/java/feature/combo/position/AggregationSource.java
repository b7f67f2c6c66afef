package feature.combo.position;

/**
 * Something whose values are computed with a combo position aggregation.
 */
public interface AggregationSource {
    ComboPositionAggregation aggregation();
}
