package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import ia.ref.ReferenceDataService;
import ia.var.CovarianceStore;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jalvatra.api.CustomScenarioITF;
import jalvatra.api.RiskMeasureITF;
import jalvatra.api.RiskPositionDescriptors;
import jalvatra.api.RiskPositionObserverITF;

import riskrtp.RiskTransporter;

import belvalio.AnalyticsSettings;

import jutils.ErrorLog;

/**
 * The risk feeder: it subscribes the accounts of the risk analysis, keeps the risk metrics of
 * their contracts through its factory, runs the custom scenarios, and serves portfolios,
 * references, covariances and rates to the analysis. Its work runs on one worker thread.
 */
public class RiskDataFeeder implements JalvaTra {

    /**
     * Guard flag of the shutdown and of beta arrival; stays false.
     */
    public static boolean strictMode;

    private final RiskTransporter transporter = new RiskTransporter();
    private final RiskMetricsFactory factory;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<Integer, ScenarioSubscription> scenarios = new ConcurrentHashMap<>();
    private final Map<String, Boolean> subscriptions = new ConcurrentHashMap<>();
    private final RiskObservers observers = new RiskObservers();
    private final Map<String, RiskPortfolio> portfolios = new LinkedHashMap<>();
    private final Map<ContractID, ContractID> references = new ConcurrentHashMap<>();
    /** The betas of the contracts, by reference contract. */
    private final Map<ContractID, Map<ContractID, Double>> betas = new ConcurrentHashMap<>();
    private final CovarianceStore covarianceStore = new CovarianceStore();
    private final ReferenceDataService referenceData = new ReferenceDataService();
    private final AnalyticsSettings settings = new AnalyticsSettings();
    private volatile boolean started;

    public RiskDataFeeder() {
        this.factory = new RiskMetricsFactory(this, transporter, new ThreadGroup("RiskFeeder"));
    }

    @Override
    public void addRiskPositionObserver(RiskPositionObserverITF observer) {
        observers.add(observer);
    }

    @Override
    public void start() {
        started = true;
        ErrorLog.logInfo("IA: risk feeder started");
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public synchronized RiskPortfolio getPortfolio(String name) {
        return portfolios.computeIfAbsent(name, n -> new RiskPortfolio(n, new ContractID(-(portfolios.size() + 1))));
    }

    @Override
    public void setReferenceContractID(ContractID reference, ContractID portfolio) {
        references.put(portfolio, reference);
    }

    /** The beta of the contract against the reference is known: the open scenarios are valued again. */
    public void setBeta(ContractID reference, ContractID contract, double beta) {
        betas.computeIfAbsent(reference, r -> new ConcurrentHashMap<>()).put(contract, beta);
        refreshScenarios();
    }

    @Override
    public CovarianceStore getCovarianceStore() {
        return covarianceStore;
    }

    @Override
    public ReferenceDataService getRateService() {
        return referenceData;
    }

    @Override
    public AnalyticsSettings getSettings() {
        return settings;
    }

    @Override
    public void unregister(Set<ContractID> ids) {
        factory.releaseContracts(new HashSet<>(ids));
    }

    @Override
    public void release(Collection<ContractID> ids) {
        factory.releaseContracts(new HashSet<>(ids));
    }

    /** The metrics of the contract changed: the open scenarios are valued again. */
    void metricsUpdated(ContractID id) {
        refreshScenarios();
    }

    void refreshScenarios() {
        for (ScenarioSubscription scenario : scenarios.values())
            worker.execute(new ScenarioRunner(this, scenario));
    }

    /** Runs the custom scenario for the accounts until its timeout. */
    public void subscribeScenario(CustomScenarioITF scenario, String name, Set<String> accountIds, boolean replay,
            long timeout) {
        worker.execute(new ScenarioSubscriber(this, scenario, name, accountIds, replay, timeout));
    }

    void unsubscribeOSA(int scenarioId) {
        scenarios.remove(scenarioId);
    }

    void subscribe(String accountId) {
        subscriptions.put(accountId, Boolean.TRUE);
    }

    void unsubscribe(String accountId) {
        subscriptions.remove(accountId);
    }

    /** The summed PnL of the scenario over the contracts with metrics. */
    double scenarioPnl(int scenarioId) {
        double sum = 0;
        for (Object key : RiskMetricsFactory.getMetricsCache(factory).keySet()) {
            ContractRiskMetrics metrics = factory.getMetrics((ContractID) key);
            RiskMeasureITF measure = metrics == null ? null : metrics.getRiskMetrics(scenarioId);
            BigDecimal pnl = measure == null ? null : measure.getExtendedAttribute(RiskPositionDescriptors.PNL);
            if (pnl != null)
                sum += pnl.doubleValue();
        }
        return sum;
    }

    /**
     * Shuts the observers and subscriptions down on a timer thread and waits up to the timeout for
     * the observers; force drops them even while in use.
     */
    public void shutdown(boolean force, long timeoutMillis) {
        CountDownLatch latch = new CountDownLatch(1);
        Timer timer = new Timer("RiskFeederShutdown", true);
        timer.schedule(new ShutdownTask(this, observers, latch, force), 0L);
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        timer.cancel();
        worker.shutdown();
    }

    static Map<Integer, ScenarioSubscription> scenarioMap(RiskDataFeeder feeder) {
        return feeder.scenarios;
    }

    static Map<String, Boolean> subscriptionMap(RiskDataFeeder feeder) {
        return feeder.subscriptions;
    }
}
