package feature.spreadscanner;

/**
 * A strategy that the spread scanner offers, as added to or removed from its results.
 */
public interface SpreadStrategy {
}
