package portfolio.model;

/**
 * The smallest amounts that the model classes act on.
 */
final class Thresholds {

    /** The smallest amount of money, and the smallest price, that is planned: one cent. */
    static final double MIN_AMOUNT = 0.01;

    private Thresholds() {
    }
}
