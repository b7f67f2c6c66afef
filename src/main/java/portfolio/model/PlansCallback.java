/*
 * Handles the transfer plans computed for a ModelBootstrapper. A null list ends bootstrapping with
 * a calculation error, an empty list marks the model populated, and any other list is submitted.
 */
package portfolio.model;

import java.util.List;

import jalrotor.models.Callback;

import jfix.FixDimensionRequest.RequestType;
import jfix.TransferOrder;

class PlansCallback implements Callback<List < TransferOrder >> {

    final ModelBootstrapper owner;

    PlansCallback(ModelBootstrapper owner) {
        this.owner = owner;
    }

    @Override
    public void execute(List<TransferOrder> plans) {
        if (plans == null) {
            ModelBootstrapper.finish(owner, IdealModelsManager.BootstrapResult.CalculationError);
            return;
        }

        // if empty, nothing to transfer: the model is marked populated.
        if (plans.isEmpty()) {
            ModelBootstrapper.updateState(owner, RequestType.UPDATE_MODEL, IdealModelsManager.IdealState.POPULATED);
            return;
        }

        // Only a non-empty list reaches submitPlans, so the bootstrapper never submits an empty
        // batch.
        ModelBootstrapper.submitPlans(owner, plans);
    }
}
