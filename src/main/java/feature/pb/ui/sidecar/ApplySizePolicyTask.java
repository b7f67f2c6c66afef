package feature.pb.ui.sidecar;

import tordenex.SizeRoundPolicy;

/**
 * Runs once the rounding dialog is closed: when the rounding differs from the one that the
 * sidecar had before, the orders are asked for again with the new rounding.
 */
class ApplySizePolicyTask implements Runnable {
    final ApplyPolicyAction owner;
    final SizeRoundPolicy previous;

    ApplySizePolicyTask(ApplyPolicyAction owner, SizeRoundPolicy previous) {
        this.owner = owner;
        this.previous = previous;
    }

    @Override
    public void run() {
        SizeRoundPolicy current = BacktestingOrderSidecar.getSizeModel(owner.controller).getPolicy();
        if (current.isEnabled() != previous.isEnabled() || current.getLotSize() != previous.getLotSize()) {
            BacktestingOrderSidecar.requestOrders(owner.controller);
        }
    }
}
