/*
 * Collects ResolvedLeg replies, one per requested SpreadLegDefinition, into a list and hands the
 * whole list to the target callback once the number of replies equals the number of keys. The
 * complete and failed flags are only stored here and are set by callers. After each delivery it
 * queues a CompletionNotifier through ErrorLog.runLater.
 */
package feature.spreadscanner;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;
import jutils.ErrorLog;

/**
 * Gathers one ResolvedLeg per key and delivers the whole list once the count equals keys.size().
 */
final class Accumulator implements Callback<ResolvedLeg> {

    private final  List<SpreadLegDefinition> keys;
    private final  ArrayList<ResolvedLeg> results = new ArrayList<>();

    private final  Callback<List<ResolvedLeg>> target;
    private boolean complete;
    private boolean failed;

    public boolean isComplete() {
        return complete;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }


    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    Accumulator(List<SpreadLegDefinition> keys, Callback<List<ResolvedLeg>> target) {
        this.keys = keys;
        this.target = target;
    }

    /**
     * Synchronized so that adding a reply and checking the list size happen as one step when
     * replies arrive on different threads.
     */
    @Override
    public synchronized void execute(ResolvedLeg value) {
        final boolean bypass = SpreadScannerRequestField.bypass;
        results.add(value);
        // With three keys, delivery happens on the third reply. The list itself is passed on, not
        // a copy. With bypass set, every reply triggers delivery.
        if (bypass || results.size() == keys.size()) {
            target.execute(results);
            ErrorLog.runLater(new CompletionNotifier(this));
        }
    }
}
