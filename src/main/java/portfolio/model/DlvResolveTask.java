package portfolio.model;

import java.util.Map;

/**
 * Applies received deliverable values on the session's executor.
 */
class DlvResolveTask implements Runnable {
    final DlvCallback callback;
    final Map<Integer, Double> dlvs;

    DlvResolveTask(DlvCallback callback, Map<Integer, Double> dlvs) {
        this.callback = callback;
        this.dlvs = dlvs;
    }

    @Override
    public void run() {
        DlvCallback.resolve(callback, dlvs);
    }
}
