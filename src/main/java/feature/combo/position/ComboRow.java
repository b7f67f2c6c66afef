package feature.combo.position;

/**
 * A table row whose position values depend on how combo positions are aggregated.
 */
public interface ComboRow extends AggregationSource {
}
