package portfolio.model;

import java.util.Map;

/**
 * Applies the deliverable values of a global model on the manager's executor.
 */
class ResolveDlvsTask implements Runnable {
    final GlobalModelDlvHandler handler;
    final Map<Integer, Double> dlvs;

    ResolveDlvsTask(GlobalModelDlvHandler handler, Map<Integer, Double> dlvs) {
        this.handler = handler;
        this.dlvs = dlvs;
    }

    @Override
    public void run() {
        GlobalModelDlvHandler.resolveDlvs(handler, dlvs);
    }
}
