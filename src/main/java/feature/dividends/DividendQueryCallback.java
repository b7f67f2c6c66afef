package feature.dividends;

/**
 * Receives the derived dividend schedule that a query produced, or why it failed.
 */
public interface DividendQueryCallback {
    void onSchedule(DerivedSchedule schedule);

    void onError(String message);
}
