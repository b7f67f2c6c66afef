package feature.backtesting.data;

import jclient.record.RecordHandler;

/**
 * The handler of a tracker that never subscribes: the updates that still reach it are stored in
 * the contract's records as usual.
 */
class NoChangeRecordHandler extends RecordHandler {
    NoChangeRecordHandler(NoChangeRecordTracker tracker) {
        super(tracker);
    }
}
