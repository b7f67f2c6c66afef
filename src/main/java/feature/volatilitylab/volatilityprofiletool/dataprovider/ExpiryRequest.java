/*
 * Subscriber that, on each tick callback, requests one generic tick per expiry listed by the
 * owning ImpliedVolCounter, keyed as "expiry=" plus the expiry, with itself as the receiver.
 */
package feature.volatilitylab.volatilityprofiletool.dataprovider;

import feature.volatilitylab.base.MarketDataSubscriber;

import generictick.TickRequests;

import jclient.MarketDataContract;

class ExpiryRequest extends MarketDataSubscriber {
    final ImpliedVolCounter outer;

    /**
     * Creates item with specified information.
     */
    ExpiryRequest(ImpliedVolCounter counter, String infoId, MarketDataContract contract) {
        super(infoId, contract);
        outer = counter;
    }

    @Override
    protected void onTick(TickRequests subscriptionManager) {
        for (String expiry : ImpliedVolCounter.getExpiries(outer)) {
            subscriptionManager.requestGenericTick("expiry=" + expiry, this);
        }
    }

    /**
     * Reports true unconditionally, the opposite of OptionIdRequest.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }


}
