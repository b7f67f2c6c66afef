package feature.dividends;

/**
 * Receives the dividends of an underlying, or the news that the query failed.
 */
public interface DividendsCallback {
    void onDividends(DividendsResponse response);

    void onDividendsFailed();
}
