/*
 * Handles the PositionItem returned for an InvestmentStrategyPlanner's account data request. A
 * null result is logged and reported to the planner as a message naming its account, then dropped;
 * any other result goes to the planner's handleData.
 */
package portfolio.model;

import jalrotor.models.Callback;

class AccountDataCallback implements Callback<PositionItem> {
        final InvestmentStrategyPlanner owner;

        AccountDataCallback(InvestmentStrategyPlanner t) {
            this.owner = t;
        }

        @Override
        public void execute(PositionItem accData) {
            if (accData == null){
                InvestmentStrategyPlanner.logInfo("Error: no accountData returned for requestLightWeightAndLedge %s", InvestmentStrategyPlanner.getAccount(owner));
                InvestmentStrategyPlanner.logMessage(owner,"Could not obtain account data for " + InvestmentStrategyPlanner.getAccount(owner));
                return;
            }
            InvestmentStrategyPlanner.handleData(owner, accData);
        }
    }
