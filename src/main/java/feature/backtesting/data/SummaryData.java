package feature.backtesting.data;

/**
 * Something that tells the price range in which the margin of its orders holds.
 */
public interface SummaryData {

    PriceRange getPriceRange();
}
