/*
 * Subscriber that, on each tick callback, requests every tick type listed by
 * PrimaryCounter.getTickTypes() from the tick manager and registers itself as the receiver of each
 * one.
 */
package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.MarketDataSubscriber;

import generictick.TickRequests;
import generictick.TickType;

import jclient.MarketDataContract;

class OptionIdRequest extends MarketDataSubscriber {
    final PrimaryCounter outer;

    /**
     * Creates item with specified information.
     */
    OptionIdRequest(PrimaryCounter primaryCounter, String infoId, MarketDataContract contract) {
        super(infoId, contract);
        this.outer = primaryCounter;
    }

    @Override
    protected void onTick(TickRequests subscriptionManager) {
        for (TickType infoId : PrimaryCounter.getTickTypes()) {
            subscriptionManager.requestTick(infoId, this);
        }
    }

    /**
     * Hard-coded false, the opposite of ExpiryRequest.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }


}
