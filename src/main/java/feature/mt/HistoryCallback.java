package feature.mt;

import feature.mt.shared.history.HistoryResult;

/** Receives the dividend history of a contract, or why there is none. */
public interface HistoryCallback
{
    void onDividendsLoaded(HistoryResult result);

    void onRequestFailed(String reason);

    void onDataUnavailable(String reason);
}
