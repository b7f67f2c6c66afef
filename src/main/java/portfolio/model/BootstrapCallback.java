/*
 * Waits for several ideal models to finish bootstrapping. Once all of them have succeeded, it
 * makes every executor of the account session handle one action. Each callback removes its own
 * model name from the pending set it was given. When that set becomes empty, the callback logs the
 * instance count and runs the action on the executors.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.Set;

import jutils.ErrorLog;

class BootstrapCallback implements jalrotor.models.Callback<IdealModelsManager.BootstrapResult> {

    final Set pendingModels;
    final String modelName;
    final InvestmentInstance.ActionType actionType;
    final Set instances;
    final AccountSession manager;

    BootstrapCallback(AccountSession manager, Set pendingModels, String modelName, InvestmentInstance.ActionType actionType, Set instances) {
        this.manager = manager;
        this.pendingModels = pendingModels;
        this.modelName = modelName;
        this.actionType = actionType;
        this.instances = instances;
    }

    @Override
    public void execute(IdealModelsManager.BootstrapResult bootstrapResult) {
        if (!DesktopBroadcaster.flag) {
            // A failed bootstrap is logged and its name stays pending, so the set never empties
            // and the action never runs.
            if (bootstrapResult != IdealModelsManager.BootstrapResult.OK) {
                ErrorLog.log(" Failed to init %s ideal model %s", new Object[]{this.modelName, bootstrapResult});
                return;
            }
            this.pendingModels.remove(this.modelName);
        }
        if (!DesktopBroadcaster.flag ? !this.pendingModels.isEmpty() : DesktopBroadcaster.flag) {
            return;
        }
        this.manager.log("%s BootStrap count = %s", this.actionType, this.instances.size());
        // The loop walks a copy of the executor list, so handleAction can change the session's own
        // list without disturbing it.
        for (ModelInvestmentExecutor executor : new ArrayList<ModelInvestmentExecutor>(AccountSession.getExecutors(this.manager))) {
            executor.handleAction(this.actionType);
            if (!DesktopBroadcaster.flag) continue;
            break;
        }
    }
}
