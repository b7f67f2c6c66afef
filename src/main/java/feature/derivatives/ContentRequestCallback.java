package feature.derivatives;

import java.util.Map;
import java.util.SortedSet;

import jclient.ContractKey;
import jclient.ProcessCallback;

import elrelin.ProcessEvent;
import elrelin.SecDef;

/**
 * Answer to one content request of a tracker: the returned definitions are set on the partial
 * specs they describe, the request is marked filled, and the tracker delivers once all are.
 */
class ContentRequestCallback implements ProcessCallback {
    final DerivativesRequestTracker tracker;
    final Map.Entry<ContractKey, SortedSet<ContractSpec>> entry;

    ContentRequestCallback(DerivativesRequestTracker tracker, Map.Entry<ContractKey, SortedSet<ContractSpec>> entry) {
        this.tracker = tracker;
        this.entry = entry;
    }

    @Override
    public void process(ProcessEvent event) {
        for (SecDef def : event.getResults()) {
            for (ContractSpec spec : entry.getValue()) {
                if (spec.getContentStatus().query() && spec.matches(def)) {
                    spec.setDefinition(def);
                }
            }
        }
        DerivativesRequestTracker.getResults(tracker).put(entry.getKey(), event);
        DerivativesRequestTracker.getRequestStatuses(tracker).put(entry.getKey(), RequestStatus.FILLED);
        DerivativesRequestTracker.checkFilled(tracker);
    }
}
