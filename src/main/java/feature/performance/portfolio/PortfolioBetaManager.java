/*
 * Requests a beta for each portfolio contract against the session's reference contract. A
 * throttled scheduler runs requestBeta, which drops pending subscriptions and starts a spread
 * analysis over the non-combo contracts. Its BetaSpreadCallback then subscribes one ContractPair
 * per leg. BetaRequestListener stores each answer and removes its pair, and when none are left,
 * publishBeta marks beta ready. The shared sets are copy-on-write, so the loops over them here
 * walk a snapshot while listeners remove entries.
 */
package feature.performance.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import feature.spreadanalyzer.SpreadAnalysis;
import feature.spreadanalyzer.SpreadRequest;

import elradex.AppEnvironment;
import app.dependency.ValueResolver;
import ia.ref.ContractPair;
import ia.ref.ReferenceDataService;
import ia.jalvatra.RiskDataFeeder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AnalyzerRegistry;
import jclient.AppContext;
import jclient.Contract;

import jutils.ErrorLog;
import jutils.thread.ThreadUtils;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

public class PortfolioBetaManager implements DerivativeManagerHolder {
    /**
     * Boxed NaN that BetaRequestListener completes a failed request with.
     */
    private static final Double NAN = Double.NaN;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Set by publishBeta and cleared when a reset finds pending requests; refreshIfReady schedules
     * only while it is set.
     */
    private final AtomicBoolean betaReady = new AtomicBoolean(false);
    private final ValueResolver<ContractPair, Double> betaListener;
    /**
     * Contracts whose beta request failed; BetaRequestListener.onError fills it and publishBeta
     * hands it to the session.
     */
    private final Set<Contract> contracts = new CopyOnWriteArraySet<>();
    private final Set<ContractPair> pendingRequests = new CopyOnWriteArraySet<>();
    private final AnalysisSource analysisSource;
    /**
     * Refreshes go through ThreadUtils.throttle wrapped around BetaRefreshTask, which calls
     * requestBeta when it fires.
     */
    private final Scheduler refreshScheduler = ThreadUtils.throttle(100, new BetaRefreshTask(this));
    private PerformanceSession session;

    private static AppContext getCurrentSession() {
        return AppContext.current();
    }

    private static RiskDataFeeder getRiskService() {
        return AppEnvironment.get().getJalvaTra();
    }

    private static ReferenceDataService getDependencyService() {
        return AppEnvironment.get().getReferenceData();
    }

    public boolean isBetaReady() {
        return this.betaReady.get();
    }

    public void setBetaReady(boolean betaReady) {
        this.betaReady.set(betaReady);
    }

    public PortfolioBetaManager(AnalysisSource source, PerformanceSession session) {
        this.session = session;
        this.betaListener = new BetaRequestListener(this);
        this.analysisSource = source;
    }

    /**
     * When nothing is pending, this returns at once and leaves betaReady, the failed-contract set
     * and the session's beta as they are. Otherwise it clears them, then unsubscribes every
     * pending pair and empties the set.
     */
    private void resetBetaRequests() {
        if (!PortfolioCalculator.flag) {
            if (this.pendingRequests.isEmpty()) {
                return;
            }
            this.betaReady.set(false);
            this.contracts.clear();
            this.session.clearBeta();
        }
        for (ContractPair betaRequest : this.pendingRequests) {
            getDependencyService().unsubscribe(betaRequest, this.betaListener);
            if (PortfolioCalculator.flag) {
                return;
            }
        }
        this.pendingRequests.clear();
    }

    /**
     * Requests only if the session has a portfolio and its reference contract is non-null and the
     * very same object (compared with ==) as the loaded reference. Otherwise it logs and publishes
     * at once, so the session still receives onBetaArrived.
     */
    private void requestBeta() {
        resetBetaRequests();
        Contract sessionRefContract = this.session.getReferenceContract();
        if (!PortfolioCalculator.flag) {
            if (this.session.hasPortfolio() && !Contract.isNull(sessionRefContract)
                    && sessionRefContract == this.session.getLoadedReferenceContract()) {
                ContractID sessionContractID = new ContractID(sessionRefContract.getConid());
                Map businessContracts = new HashMap<>();
                for (Contract c : this.session.getContracts()) {
                    // Combo contracts are left out. Because the map is keyed by conid, a later
                    // contract with the same conid replaces an earlier one.
                    if (!c.getInstrument().isCombo()) {
                        businessContracts.put(c.getConid(), c);
                    }
                }
                SpreadAnalysis spreadAnalysis = AnalyzerRegistry.SPREAD.analyze(businessContracts, new SpreadRequest(true), this.analysisSource);
                spreadAnalysis.onReady(new BetaSpreadCallback(this, businessContracts, sessionContractID, spreadAnalysis));
                return;
            }
            ErrorLog.info("Don't Request beta -- empty portfolio for session %s", Integer.valueOf(this.session.getId()));
        }
        publishBeta(false);
    }

    /**
     * A refresh is scheduled only after a round has been published; before that, calls are
     * ignored.
     */
    public void refreshIfReady() {
        if (PortfolioCalculator.flag || this.betaReady.get()) {
            scheduleRefresh();
        }
    }

    public void scheduleRefresh() {
        this.refreshScheduler.schedule();
    }

    public void onBetaUpdate() {
        publishBeta(false);
    }

    /**
     * output only controls the "Beta Arrived" log line. In both cases beta is marked ready and the
     * session receives the failed-contract set.
     */
    private void publishBeta(boolean output) {
        if (!PortfolioCalculator.flag) {
            if (output) {
                ErrorLog.info("Beta Arrived for session %s", Integer.valueOf(this.session.getId()));
            }
            this.betaReady.set(true);
            this.session.onBetaArrived(this.contracts);
        }
    }

    @Override
    public void destroy() {
        // compareAndSet lets only the first call cancel the scheduler and unsubscribe the pending
        // pairs; later calls do nothing.
        if (PortfolioCalculator.flag || this.destroyed.compareAndSet(false, true)) {
            this.refreshScheduler.cancel();
            for (ContractPair betaRequest : this.pendingRequests) {
                getDependencyService().unsubscribe(betaRequest, this.betaListener);
            }
            this.pendingRequests.clear();
        }
    }

    /**
     * Static accessors used by the helper classes in this package to reach this manager's private
     * state.
     */
    static void runRequestBeta(PortfolioBetaManager argument) {
        argument.requestBeta();
    }

    static AppContext getSessionHandle() {
        return getCurrentSession();
    }

    static Set<Contract> getContracts(PortfolioBetaManager argument) {
        return argument.contracts;
    }

    static Double getNanValue() {
        return NAN;
    }

    static ReferenceDataService getDependencyServiceHandle() {
        return getDependencyService();
    }

    static RiskDataFeeder getRiskServiceHandle() {
        return getRiskService();
    }

    static Set<ContractPair> getPendingRequests(PortfolioBetaManager argument) {
        return argument.pendingRequests;
    }

    static void publishBetaOf(PortfolioBetaManager argument, boolean output) {
        argument.publishBeta(output);
    }

    static PerformanceSession getSessionOf(PortfolioBetaManager argument) {
        return argument.session;
    }

    static ValueResolver<ContractPair, Double> getBetaListenerOf(PortfolioBetaManager argument) {
        return argument.betaListener;
    }
}
