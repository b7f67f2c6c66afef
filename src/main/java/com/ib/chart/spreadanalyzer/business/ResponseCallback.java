package com.ib.chart.spreadanalyzer.business;

/**
 * Receives the answer to an analysis request, or the reason why there is none.
 */
public interface ResponseCallback {
    void onResponse(ExpiryRef request, SpreadAnalyzerResponse response);

    void onError(ExpiryRef request, String message);
}
