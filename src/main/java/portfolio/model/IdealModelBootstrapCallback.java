/*
 * Reports one ideal model's bootstrap result against a shared set of pending model names. A non-OK
 * result is only logged, leaving the name pending. An OK result removes it, and the call that
 * empties the set runs the task's action on each executor of its manager.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.Set;

import jutils.ErrorLog;

class IdealModelBootstrapCallback implements jalrotor.models.Callback<IdealModelsManager.BootstrapResult> {
    final Set pendingModels;
    final String modelName;
    final Set allModels;
    final InstanceActionTask task;

    IdealModelBootstrapCallback(InstanceActionTask task,Set pendingModels, String modelName, Set m) {
        this.task = task;
        this.pendingModels =pendingModels;
        this.modelName = modelName;
        this.allModels = m;
    }

    @Override
    public void execute(IdealModelsManager.BootstrapResult result) {
        if (result != IdealModelsManager.BootstrapResult.OK) {
            ErrorLog.error(" Failed to init %s ideal model %s", modelName, result);
            return;
        }
        pendingModels.remove(modelName);
        if (!pendingModels.isEmpty())
            return;
      task.manager.log("%s BootStrap count = %s",task.actionType, allModels.size());
        // Loops over a copy, so changes to the collection during handleAction do not disturb the
        // loop.
        for (final ModelInvestmentExecutor session : new ArrayList<ModelInvestmentExecutor>(AccountSession.getExecutors(task.manager))){
            session.handleAction(task.actionType);
        }
  
    }
}
