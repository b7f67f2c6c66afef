/*
 * Receives the beta value or error for each ContractPair that the manager subscribed. Both
 * outcomes go through complete, which unsubscribes the pair and stores the value with the risk
 * service if that service has started. It then drops the pair from the manager's pending set and
 * publishes beta once the set is empty, all with PortfolioCalculator.flag clear.
 */
package feature.performance.portfolio;

import app.dependency.ValueResolver;
import ia.ref.ContractPair;

import jclient.Contract;

class BetaRequestListener implements ValueResolver<ContractPair, Double> {
    final PortfolioBetaManager manager;

    BetaRequestListener(PortfolioBetaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(ContractPair request, String errorMsg) {
        // An error still counts as an answer. The contract, if the cache finds it, goes into the
        // manager's contracts set, which publishBeta later hands to the session. The pair is then
        // completed with NaN so the pending set can still drain.
        Contract contract = PortfolioBetaManager.getSessionHandle().getContractCache().find(request.getContractId().getConid());
        if (!PortfolioCalculator.flag) {
            if (!Contract.isNull(contract)) {
                PortfolioBetaManager.getContracts(this.manager).add(contract);
            }
            complete(request, PortfolioBetaManager.getNanValue());
        }
    }

    @Override
    public void onValue(ContractPair request, Double value) {
        complete(request, value);
    }

    private void complete(ContractPair request, Double value) {
        PortfolioBetaManager.getDependencyServiceHandle().unsubscribe(request, this);
        boolean done = PortfolioBetaManager.getRiskServiceHandle().isStarted();
        if (!PortfolioCalculator.flag) {
            if (done) {
                PortfolioBetaManager.getRiskServiceHandle().setBeta(request.getReferenceId(), request.getContractId(), value.doubleValue());
            }
            PortfolioBetaManager.getPendingRequests(this.manager).remove(request);
            done = PortfolioBetaManager.getPendingRequests(this.manager).isEmpty();
        }
        if (!done) {
            return;
        }
        PortfolioBetaManager.publishBetaOf(this.manager, true);
    }
}
