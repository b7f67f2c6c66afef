/*
 * Delivers one contract change from ContractRolloverHandler to its listener: either a replacement
 * carrying only the new contract, or a rollover carrying both the new and old contracts.
 */
package cybezo;

import jclient.MarketDataContract;

class RolloverTask implements Runnable {
    final boolean rollover;
    final MarketDataContract newContract;
    final MarketDataContract oldContract;
    final ContractRolloverHandler owner;

    RolloverTask(ContractRolloverHandler owner, boolean rollover, MarketDataContract newContract, MarketDataContract oldContract) {
        this.owner = owner;
        this.rollover = rollover;
        this.newContract = newContract;
        this.oldContract = oldContract;
    }

    @Override
    public void run() {
        boolean bypass = IndicativeContractCache.bypass;
        RolloverTask task = this;
        if (!bypass) {
            // The flag reflects whether a pending contract existed when the reply was processed;
            // for replacements the old contract is not passed on.
            if (!task.rollover) {
                ContractRolloverHandler.getListener(this.owner).onReplaceContract(this.newContract);
                if (!bypass) {
                    return;
                }
            }

            task = this;
        }

        ContractRolloverHandler.getListener(task.owner).onRolloverContract(this.newContract, this.oldContract);
    }
}
