/*
 * Applies only the first sec def of a main contract reply, through the handler's updateContract.
 */
package cybezo;

import elrelin.SecDefList;

class MainContractUpdateTask implements Runnable {
    final SecDefList secDefs;
    final ContractRolloverHandler owner;

    MainContractUpdateTask(ContractRolloverHandler owner, SecDefList secDefs) {
        this.owner = owner;
        this.secDefs = secDefs;
    }

    @Override
    public void run() {
        // The list must not be empty; the handler submits this task only for a nonzero size.
        ContractRolloverHandler.updateContract(this.owner, this.secDefs.get(0));
    }
}
