/*
 * Completes the load of the delayed market data list for one query. On success, if the contract's
 * key is in the list, the handler receives a delayed result and no request is scheduled.
 * Otherwise, and on any error, the finish request is scheduled through DelayedQueryManager.
 */
package cybezo;

import feature.mdbuttons.DelayedDataUtils;
import feature.mdbuttons.LoadCallback;

import solleza.delayed.DelayedQueryHandler;
import solleza.delayed.DelayedRequest;
import solleza.xml.Query;
import solleza.xml.QueryError;

import jclient.MarketDataContract;

import belvalio.DelayedMarketDataList;

class DelayedQueryLoadCallback implements LoadCallback {
    final MarketDataContract contract;
    final DelayedMarketDataList marketDataList;
    final DelayedQueryHandler callback;
    final Query query;
    final QueryError error;
    final DelayedRequest finishCallback;
    final DelayedQueryManager owner;

    DelayedQueryLoadCallback(DelayedQueryManager owner, MarketDataContract contract, DelayedMarketDataList marketDataList, DelayedQueryHandler callback, Query query, QueryError error, DelayedRequest finishCallback) {
        this.owner = owner;
        this.contract = contract;
        this.marketDataList = marketDataList;
        this.callback = callback;
        this.query = query;
        this.error = error;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onSuccess() {
        boolean bypass = IndicativeContractCache.bypass;
        // With a null key, the list check is skipped and the request is scheduled.
        String key = DelayedDataUtils.keyOf(this.contract);
        DelayedQueryLoadCallback current;
        if (key != null) {
            current = this;
            if (!bypass) {
                if (current.marketDataList.contains(key)) {
                    // Reported with delayed=true, using the query and error captured at
                    // construction.
                    this.callback.onDelayedResult(this.query, this.error, true);
                    if (!bypass) {
                        return;
                    }
                }

                current = this;
            }
        } else {
            current = this;
        }

        DelayedQueryManager.scheduleRequest(current.owner, this.finishCallback);
    }

    @Override
    public void onError() {
        // A list load error is not reported to the handler; the request is scheduled exactly as
        // when the key is absent.
        DelayedQueryManager.scheduleRequest(this.owner, this.finishCallback);
    }
}
