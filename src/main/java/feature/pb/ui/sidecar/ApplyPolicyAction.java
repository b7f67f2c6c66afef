package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tordenex.SizeRoundPolicy;

class ApplyPolicyAction implements ActionListener
{
    final BuildFlags controller;
    ApplyPolicyAction(BuildFlags controller) {
        this.controller = controller;
    }
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Works on a copy of the model's policy. The dialog result goes to ApplySizePolicyTask.
        SizeRoundPolicy policy = BuildFlags.getSizeModel(controller).getPolicy().copy();
        BuildFlags.showSizeRoundFor(controller, BuildFlags.getPrimaryView(controller), new ApplySizePolicyTask(this, policy));
    }
}
