/*
 * Runs when the spread analysis for a beta round is ready. For each contract in the map, it finds
 * that contract's leg in the analysis, pairs the leg's conid with the session's reference contract
 * id, and adds the pair to the manager's pending set. If any pairs are pending, it tells the
 * session a beta request started, logs the count and subscribes each pair with the reference-data
 * service under the manager's listener. If none are pending, it publishes beta at once.
 */
package feature.performance.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import feature.spreadanalyzer.SpreadAnalysis;

import ia.ref.ContractPair;

import jalrotor.models.Callback;

import java.util.Map;

import jclient.Contract;

import jutils.ErrorLog;

class BetaSpreadCallback implements Callback<SpreadAnalysis> {
    final PortfolioBetaManager manager;
    final Map contracts;
    final ContractID sessionContractID;
    final SpreadAnalysis spreadAnalysis;

    BetaSpreadCallback(PortfolioBetaManager manager, Map map, ContractID contractID, SpreadAnalysis analysis) {
        this.manager = manager;
        this.contracts = map;
        this.sessionContractID = contractID;
        this.spreadAnalysis = analysis;
    }

    @Override
    public void execute(SpreadAnalysis result) {
        // -1 means the count is not yet known; in that case the size of the pending set is used as
        // the count.
        int requestCount = -1;
        for (Object value : this.contracts.values()) {
            Contract contract = (Contract) value;
            ContractPair betaRequest = new ContractPair(this.sessionContractID, new ContractID(this.spreadAnalysis.findLeg(contract.getConid(), contract.getInstrument(), contract.getExchange()).getConid()));
            boolean added = PortfolioBetaManager.getPendingRequests(this.manager).add(betaRequest);
            if (PortfolioCalculator.flag) {
                requestCount = added ? 1 : 0;
                break;
            }
        }
        if (requestCount < 0) {
            requestCount = PortfolioBetaManager.getPendingRequests(this.manager).size();
        }
        if (!PortfolioCalculator.flag) {
            // Zero pending pairs (e.g. an empty contract map) skip subscribing and fall through to
            // publishBeta, which still marks beta ready and notifies the session.
            if (requestCount > 0) {
                PortfolioBetaManager.getSessionOf(this.manager).onBetaRequested();
                ErrorLog.info("Request Beta for %s contracts, for session %s", Integer.valueOf(requestCount), Integer.valueOf(PortfolioBetaManager.getSessionOf(this.manager).getId()));
                for (ContractPair betaRequest : PortfolioBetaManager.getPendingRequests(this.manager)) {
                    PortfolioBetaManager.getDependencyServiceHandle().subscribe(betaRequest, PortfolioBetaManager.getBetaListenerOf(this.manager));
                }
                return;
            }
            ErrorLog.debug("No beta requests needed");
        }
        PortfolioBetaManager.publishBetaOf(this.manager, true);
    }
}
