package portfolio.model;

import jalrotor.models.Callback;

/**
 * Hears whether the transfers of a positions transfer may go ahead, and sends them: those of one
 * account's plan, or of every plan when none is given.
 */
class TransferCallback implements Callback<Boolean> {
    final PositionsTransferWizard wizard;
    final ModelTransferPlan plan;

    TransferCallback(PositionsTransferWizard wizard, ModelTransferPlan plan) {
        this.wizard = wizard;
        this.plan = plan;
    }

    @Override
    public void execute(Boolean allowed) {
        if (plan != null) {
            ModelTransferPlan.accessOnModelChecked(plan, allowed);
            return;
        }
        for (Object each : PositionsTransferWizard.getAccountLoaders(wizard).values()) {
            ModelTransferPlan.accessOnModelChecked((ModelTransferPlan) each, allowed);
        }
    }
}
