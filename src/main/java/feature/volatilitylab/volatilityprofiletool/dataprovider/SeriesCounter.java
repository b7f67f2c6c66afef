package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.MarketDataCounter;
import feature.volatilitylab.base.MarketDataSubscriber;

import jclient.PriceSnapshot;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * A volatility curve of one contract, made from the market data of its subscription, by days
 * out.
 */
abstract class SeriesCounter implements DerivativeManagerHolder {
    private MarketDataSubscriber subscription;

    /** Starts the subscription that the curve is read from. */
    final void subscribe(MarketDataSubscriber subscription) {
        this.subscription = subscription;
        subscription.subscribe();
    }

    final PriceSnapshot getSnapshot() {
        return subscription.getMarketDataHandle();
    }

    /** True once any value of the curve has arrived. */
    abstract boolean hasData();

    MarketDataCounter.ViewState getState() {
        return hasData() ? MarketDataCounter.ViewState.DataLoaded : MarketDataCounter.ViewState.LoadingData;
    }

    /** The volatility days out; Double.MAX_VALUE when it is not known. */
    abstract double getValue(int daysOut);

    @Override
    public void destroy() {
        if (subscription != null) {
            subscription.destroy();
        }
    }
}
