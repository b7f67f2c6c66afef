package feature.pb.ui.tile_composition;

/**
 * A row of the composition table: the weight of a position, or of a group of positions, in the
 * strategy and in the account. Double.MAX_VALUE stands for no weight.
 */
public interface CompositionRow {

    double getStrategyValue();

    double getAccountValue();

    String formatCell(double value);

    /** The current weight: the one in the account. */
    default double getWeight() {
        return getAccountValue();
    }

    default String formatWeight(double weight) {
        return formatCell(weight);
    }
}
