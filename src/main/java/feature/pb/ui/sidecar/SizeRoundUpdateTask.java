/*
 * Pushes the builder state's size-round policy into the dialog's model, the sidecar's size model
 * and the portfolio builder settings, then updates the sidecar summary.
 */
package feature.pb.ui.sidecar;

import feature.portfoliobuilder.ui.PortfolioBuilderSettings;

import tordenex.SizeRoundPolicy;
import tordenex.ui.SizeRoundDialog;

class SizeRoundUpdateTask implements Runnable
{
    final SizeRoundDialog view;
    final BuilderState _this;
    SizeRoundUpdateTask(BuilderState _this, SizeRoundDialog view) {
        this._this = _this;
        this.view = view;
    }
    @Override
    public void run()
    {
        // The same policy instance goes into both the dialog model and the sidecar model.
        view.getPolicyModel().setPolicy(_this.policy);
        BacktestingOrderSidecar.getSizeModel(_this.sidecar).setPolicy(_this.policy);

        PortfolioBuilderSettings settings = BacktestingOrderSidecar.getApplication().getSettings().getPortfolioBuilderSettings();
        SizeRoundPolicy policy = _this.policy;
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            // Settings store a copy when the policy is enabled and null when it is disabled; with
            // layout suppressed, the state's own policy object is stored.
            policy = _this.policy.isEnabled() ? _this.policy.copy() : null;
        }
        settings.setSizeRoundPolicy(policy);

        BacktestingOrderSidecar.updateSummary(_this.sidecar);
    }
}
