package feature.pb.ui.sidecar;

import tordenex.SizeRoundPolicy;

/**
 * The size rounding that the user chose in the rounding dialog of an order sidecar, for the
 * sidecar that takes it.
 */
class BuilderState {
    final BacktestingOrderSidecar sidecar;
    final SizeRoundPolicy policy;

    BuilderState(BacktestingOrderSidecar sidecar, SizeRoundPolicy policy) {
        this.sidecar = sidecar;
        this.policy = policy;
    }
}
