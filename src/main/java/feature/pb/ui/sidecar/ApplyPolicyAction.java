/*
 * Button handler that opens the size-rounding view for the sidecar's primary view and passes along
 * an ApplySizePolicyTask holding the edited policy.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tordenex.SizeRoundPolicy;

class ApplyPolicyAction implements ActionListener
{
    final BacktestingOrderSidecar controller;
    ApplyPolicyAction(BacktestingOrderSidecar controller) {
        this.controller = controller;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Works on a copy of the size model's policy, not on the model's own instance.
        SizeRoundPolicy policy = BacktestingOrderSidecar.getSizeModel(controller).getPolicy().copy();
        BacktestingOrderSidecar.showSizeRoundFor(controller, BacktestingOrderSidecar.getPrimaryView(controller), new ApplySizePolicyTask(this, policy));
    }
}
