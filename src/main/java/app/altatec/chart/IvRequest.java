/*
 * Option tick request that waits for the first valid implied-volatility tick. It then destroys its
 * VolatilityFetcher and passes the value to that fetcher's IV consumer.
 */
package app.altatec.chart;

import feature.volatilitylab.base.OptionTickRequest;

import generictick.TickType;

import ia.altatec.Log;

import jclient.MarketDataContract;
import jclient.TickEvent;

import jutils.ErrorLog;

/** An option tick request specific for implied volatility. */
class IvRequest extends OptionTickRequest {
    final VolatilityFetcher fetcher;

    IvRequest(VolatilityFetcher fetcher, String exchange, MarketDataContract contract, TickType tickType) {
        super(exchange, contract, tickType);
        this.fetcher = fetcher;
    }

    @Override
    public void onTick(TickEvent callback) {
        double iv = getTick().getValue(getMarketDataHandle());
        // An invalid value is ignored and the request keeps waiting for a later tick; a tick that
        // reaches a destroyed request is dropped.
        if (!ErrorLog.isValid(iv))
            return;

        if (isDestroyed())
            return;

        Log.d(this, "received valid IV", VolatilityFetcher.getContract(fetcher), this.getContract(), iv);

        fetcher.destroy();
        VolatilityFetcher.getIvConsumer(fetcher).consume(iv);
    }
}
