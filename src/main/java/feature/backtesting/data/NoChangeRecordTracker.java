/*
 * A record tracker for one contract that never subscribes. It reports that no subscription is
 * needed and answers every subscribe call with NO_CHANGE. It adds no fields, and unsubscribing or
 * removing a field does nothing. Each handler it creates is a NoChangeRecordHandler bound to this
 * tracker.
 */
package feature.backtesting.data;

import generictick.GenericTick;

import jclient.MarketDataContract;
import jclient.TickSubscriber;
import jclient.record.RecordField;
import jclient.record.RecordHandler;
import jclient.record.RecordTracker;

import jmdclient.AbstractGenTickInfo;

class NoChangeRecordTracker extends RecordTracker {
    NoChangeRecordTracker(MarketDataContract contract) {
        super(contract);
    }

    @Override
    protected RecordHandler createHandler() {
        return new NoChangeRecordHandler(this);
    }

    @Override
    public boolean needsSubscription() {
        return false;
    }

    @Override
    public AbstractGenTickInfo.SubscriberAction subscribe(GenericTick tick, TickSubscriber subscriber) {
        return AbstractGenTickInfo.SubscriberAction.NO_CHANGE;
    }

    @Override
    public void unsubscribeAll(TickSubscriber subscriber) {
    }

    @Override
    public void unsubscribe(GenericTick tick, TickSubscriber subscriber) {
    }

    @Override
    public boolean addField(RecordField field, int index) {
        // Rejects every field at every index, so the tracker's field set never grows.
        return false;
    }

    @Override
    public void removeField(RecordField field) {
    }
}
