package feature.combo.position;

/**
 * A table row whose position values depend on how combo positions are aggregated.
 */
public interface ComboRow extends AggregationSource {
    /** The position that the row's account holds in the row's combo; null when it holds none. */
    ComboPosition getComboPosition();
}
