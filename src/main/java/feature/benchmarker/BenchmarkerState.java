/*
 * Holds one benchmarker session: the portfolio account, the benchmark conid and exchange, the
 * portfolio partition, the benchmark index, the NAV and NLV, the valuation calculator and the beta
 * result. Work is queued with post as tasks, and the static accessors let those tasks read and
 * change the private state. Each observing change posts an ObserveTask. The start accessors then
 * request the NAV, the index data, the benchmark contract lookup and the NLV subscription. A
 * received NAV subscribes the partition, and refresh restarts the price fetcher, whose snapshot is
 * posted on in an AttributionSetTask. A new session takes state over through the copy constructor,
 * and release tears down what the next session does not share.
 */
package feature.benchmarker;

import feature.benchmarker.aggregation.AggregationFactory;
import feature.benchmarker.index.BenchmarkerIndex;
import feature.benchmarker.index.IndexEntry;
import feature.benchmarker.math.BenchmarkCalculator;
import feature.benchmarker.math.BenchmarkPerformance;
import feature.benchmarker.math.RiskData;
import feature.benchmarker.math.Valuation;
import feature.benchmarker.math.NavHistory;
import feature.benchmarker.math.NavHistoryListener;
import feature.benchmarker.partition.BenchmarkerPartition;
import feature.benchmarker.partition.PartitionState;
import feature.benchmarker.snapshot.PriceFetcher;
import feature.benchmarker.snapshot.PricesSnapshot;
import feature.benchmarker.snapshot.SnapshotBuilder;
import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;
import feature.combo.position.ComboPositionAggregation;
import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTask;
import feature.partitions.PartitionVisitor;
import feature.performance.portfolio.PortfolioBetaManager;

import index.IndexDataService;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;
import jclient.ConidUtils;
import jclient.MarketDataContract;
import jclient.ContractTypes;

import jutils.ErrorLog;

import portfolio.Position;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

public class BenchmarkerState extends TileContext implements DerivativeManagerHolder {

    /**
     * Placeholder with no model and sessionId -1; release compares its next session against it to
     * tell destruction from replacement.
     */
    public final static BenchmarkerState EMPTY = new BenchmarkerState();

    /**
     * 10 * 60 = 600 entries, the capacity of the NAV history a first session creates.
     */
    private final static int DEFAULT_CAPACITY = 10 * 60;

    /**
     * Taken from the model's session counter and written into the log lines.
     */
    private final int sessionId;

    /**
     * Set before the aggregation is subscribed so subscribeAccount subscribes once; the copy
     * constructor hands this same AtomicBoolean to the next session together with the partition.
     */
    private AtomicBoolean subscribed = new AtomicBoolean(false);

    /**
     * Set when index data is requested for conId and cleared by setContract; it moves to the next
     * session together with a non-empty index.
     */
    private AtomicBoolean benchmarkRequested = new AtomicBoolean(false);

    private AccountSpec accountSpec;

    private PartitionTask aggregation;

    private PartitionChange partitions;

    private Map<Integer, MarketDataContract> accountsById;

    /**
     * EMPTY until a partition is stored; the copy constructor takes the partition and its
     * subscription over only when it is not EMPTY.
     */
    private BenchmarkerPartition partition = BenchmarkerPartition.EMPTY;

    private BenchmarkerIndex index = BenchmarkerIndex.EMPTY;

    private int conId;

    private String exchange;

    private SnapshotHandler snapshotListener = new BenchmarkerSnapshotListener(this);

    /**
     * Double.MAX_VALUE stands for no NAV received; setAccount puts it back, and
     * getAttributionInput returns null while ErrorLog.isValid rejects it.
     */
    private double nav = Double.MAX_VALUE;

    private PartitionVisitor partitionListener;

    private PriceFetcher priceFetcher;

    /**
     * EMPTY until ConIdLookupUpdate assigns the benchmark contract; while it is empty,
     * requestPriceFetch and checkNavReady start the lookup.
     */
    private MarketDataContract contract = MarketDataContract.EMPTY;

    private BenchmarkCalculator calculator = BenchmarkCalculator.EMPTY;

    /**
     * Replaced by a NavHistory of DEFAULT_CAPACITY in a first session and shared by every session
     * copied from it; release destroys it only when going to EMPTY.
     */
    private NavHistory navCalculator = NavHistory.EMPTY;

    /**
     * Added to the shared NAV history by the copy constructor and passed to isReady in
     * checkNavReady.
     */
    private final NavHistoryListener navListener = new BenchmarkerPositionSource(this);

    @Override
    protected BenchmarkerModel getModel() {
        return (BenchmarkerModel) super.getModel();
    }

    /**
     * Set by BenchmarkRefreshUpdate when the totals have no rows; the next checkNavReady then
     * refreshes the beta even if the history is not ready, and clears it.
     */
    private boolean pendingNav = false;

    private final PortfolioBetaManager portfolioEvents = new PortfolioBetaManager(new BenchmarkerPortfolioSource(this), new BenchmarkerPositionProvider(this));

    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    /**
     * Changed only through withValues copies; a beta of Double.MAX_VALUE with no missing contracts
     * and no error is the unknown state it is reset to.
     */
    private BenchmarkPerformance performance = BenchmarkPerformance.EMPTY;

    public int getConId() {
        return conId;
    }

    public BenchmarkerPartition getPartition() {
        return partition;
    }

    public BenchmarkerIndex getIndex() {
        return index;
    }

    public BenchmarkCalculator getCalculator() {
        return calculator;
    }

    public BenchmarkPerformance getPerformance() {
        return performance;
    }

    /**
     * The NLV written into the calculator totals, with navUpdated as its validity flag;
     * Double.MAX_VALUE and false until an NLV arrives.
     */
    private double navValue = Double.MAX_VALUE;
    private AtomicBoolean navUpdated = new AtomicBoolean(false);

    /**
     * Registered with PartitionContext under accountSpec; it has to be removed under that same
     * account before accountSpec changes.
     */
    private final NlvListener portfolioListener = new NlvListener(this);

    private final PartitionTracker tracker = new PartitionTracker();

    /**
     * Set once a session has started observing with the indices loaded.
     */
    private boolean observingStarted;

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    private PartitionContext getPortfolioPartitionMgr() {
        return (PartitionContext) getClient().getServices().get("PortfolioPartitionMgr");
    }

    private BenchmarkerState() {
        super(null);
        this.sessionId = -1;
    }

    /**
     * First session of a model: the chosen account, conid and exchange, and a fresh NAV history;
     * partition, index and contract start EMPTY.
     */
    public BenchmarkerState(BenchmarkerModel owner, AccountSpec account, int conId, String exchange, int newId) {
        super(owner);
        boolean flag = BenchmarkerConfig.enabled;
        this.accountSpec = account;
        this.conId = conId;
        this.exchange = exchange;
        this.sessionId = newId;
        this.navCalculator = new NavHistory(DEFAULT_CAPACITY);
        if (ExceptionCauses.counter != 0) {
            BenchmarkerConfig.enabled = !flag;
        }
    }

    // Carries the state of the previous session over into a new one.
    public BenchmarkerState(BenchmarkerState other, int sessionId) {
        super(other.getModel());
        boolean flag = BenchmarkerConfig.enabled;
        this.sessionId = sessionId;
        this.accountSpec = other.accountSpec;
        this.navCalculator = other.navCalculator;
        // The old and the new session hold the same NavHistory object, so the history collected so
        // far goes on growing across sessions.
        this.navCalculator.addListener(this.navListener);
        BenchmarkerState target = other;
        // With BenchmarkerConfig.enabled set, nothing else is carried over and the start of the
        // beta is posted on the old session.
        if (!flag) {
            if (ErrorLog.isValid(other.nav)) {
                this.nav = other.nav;
            }
            copyPartition:
            {
                // The partition, its aggregation, change, listener and subscribed flag move as one
                // unit, so the aggregation stays subscribed with the same listener.
                if (other.partition != null && other.partition != BenchmarkerPartition.EMPTY) {
                    this.subscribed = other.subscribed;
                    this.aggregation = other.aggregation;
                    this.partitions = other.partitions;
                    this.partitionListener = other.partitionListener;
                    this.partition = other.partition;
                    break copyPartition;
                }
                // An EMPTY old partition is not taken over, so its listener is unsubscribed from
                // the old aggregation here.
                if (other.partitionListener != null && other.aggregation != null) {
                    other.aggregation.unsubscribe(other.partitionListener, true);
                }
            }
            // The NLV moves only when valid, and then together with its shared validity flag.
            if (ErrorLog.isValid(other.navValue)) {
                this.navValue = other.navValue;
                this.navUpdated = other.navUpdated;
            }
            this.conId = other.conId;
            this.exchange = other.exchange;
            this.contract = other.contract;
            if (other.index != null && other.index != BenchmarkerIndex.EMPTY) {
                this.index = other.index;
                this.benchmarkRequested = other.benchmarkRequested;
            }
            // Starts the new session with an unknown beta: Double.MAX_VALUE, no missing contracts
            // and no error.
            this.performance = other.performance.withValues(Double.MAX_VALUE, Collections.emptyList(), false);
            target = this;
        }

        // On the usual path target is the new session; startPerformance posts a RiskDataSetTask
        // with this.performance.
        target.startPerformance(this.performance);
    }

    void setAccount(AccountSpec accountSpec) {
        // On the usual path the same account is a no-op; a different one resets NAV and NLV to
        // unknown, and the listener is removed only for a non-empty old account.
        boolean unsubscribe = ErrorLog.equal(this.accountSpec, accountSpec);
        if (!BenchmarkerConfig.enabled) {
            if (unsubscribe) {
                return;
            }
            this.nav = Double.MAX_VALUE;
            this.navUpdated.set(false);
            this.navValue = Double.MAX_VALUE;
            unsubscribe = !AccountSpec.isEmpty(this.accountSpec);
        }

        if (unsubscribe) {
            // Must run before accountSpec is replaced, because the NLV listener is registered
            // under the old account.
            PartitionContext.getInstance().removeNlvListener(this.accountSpec, this.portfolioListener);
        }

        this.accountSpec = accountSpec;
        this.subscribed.set(false);
        // Dropping the subscription, the partition and the NAV history lets the next observe
        // subscribe the new account from scratch.
        this.partition = BenchmarkerPartition.EMPTY;
        this.navCalculator.clear();

    }

    /**
     * Reached through startSnapshotObserving; an empty account registers nothing.
     */
    private void subscribePortfolioListener() {
        AccountSpec account = this.accountSpec;
        if (!AccountSpec.isEmpty(account)) {
            PartitionContext.getInstance().addNlvListener(account, this.portfolioListener);
        }
    }

    /**
     * Runs at the end of every release. On the usual path it pushes the cleared NLV into the
     * calculator totals and then removes the NLV listener.
     */
    private void resetNav() {
        this.navValue = Double.MAX_VALUE;
        this.navUpdated.set(false);
        if (!BenchmarkerConfig.enabled) {
            if (this.calculator != null) {
                this.applyNavToCalculator();
            }
            PartitionContext.getInstance().removeNlvListener(this.accountSpec, this.portfolioListener);
        }

    }

    /**
     * Both values go in together, so the totals never hold an NLV with a stale validity flag.
     */
    private void applyNavToCalculator() {
        this.calculator.getTotals().setNav(this.navValue);
        this.calculator.getTotals().setNavValid(this.navUpdated.get());
    }

    void setContract(int contractId, String exchange) {
        // A new conid resets the data feed and forgets the request flag and the looked-up
        // contract, so the next observe requests index data and the contract again; the same conid
        // returns at once.
        if (!BenchmarkerConfig.enabled) {
            if (this.conId == contractId) {
                return;
            }
            getClient().getDataFeed().reset();
            this.conId = contractId;
            this.exchange = exchange;
            this.benchmarkRequested.set(false);
            this.contract = MarketDataContract.EMPTY;
        }
        this.index = BenchmarkerIndex.EMPTY;
    }

    private void startPerformance(BenchmarkPerformance performance) {
        this.post(new RiskDataSetTask(this, this, performance));
    }

    @Override
    public void destroy() {
        this.release(EMPTY);
    }

    @Override
    protected void release(TileContext next) {
        // Frees only what the next session does not share. The price fetcher goes always, and the
        // NAV history only when going to EMPTY. The index, partition and aggregation subscription
        // go only when the next session holds different ones.
        BenchmarkerState nextState = (BenchmarkerState) next;
        if (!BenchmarkerConfig.enabled) {
            ErrorLog.destroy(this.priceFetcher);
            if (next == EMPTY) {
                ErrorLog.destroy(this.navCalculator);
            }

            if (this.index != nextState.index) {
                ErrorLog.destroy(this.index);
            }

            if (this.partition != nextState.partition) {
                ErrorLog.destroy(this.partition);
            }
            // Unsubscribes when either the partition or the aggregation differs; a next session
            // that took both over keeps the same listener subscribed.
            if (this.aggregation != null && (this.partition != nextState.partition || this.aggregation != nextState.aggregation)) {
                this.aggregation.unsubscribe(this.partitionListener, true);
            }

            getClient().getDataFeed().reset();
            ErrorLog.destroy(this.calculator);
        }

        // Runs on every path, also with BenchmarkerConfig.enabled set.
        this.resetNav();
    }

    private void startPriceFetcher() {
        // On the usual path any running fetcher is stopped first, so a session not observing ends
        // up with no fetcher at all.
        if ((!BenchmarkerConfig.enabled) && this.priceFetcher != null) {
            this.priceFetcher.stop();
            this.priceFetcher = null;
        }

        if (this.isObserving()) {
            ErrorLog.log("starting price fetcher, session %s", new Object[]{this.sessionId});
            SnapshotBuilder builder = new SnapshotBuilder();
            // Position contracts that pass isPriceable are added with all prices when they need
            // them, else with CREDITMAN_OR_MARK.
            Iterator iterator = this.partition.getPositions().iterator();
            while (iterator.hasNext()) {
                MarketDataContract item = ((Position) iterator.next()).getContract();
                if (isPriceable(item)) {
                    builder.add(item, getSnapshotType(item));
                }
            }

            // The benchmark index entries are added to the same builder, so one fetch prices both
            // the portfolio and the index.
            iterator = this.index.getEntries().values().iterator();
            while (iterator.hasNext()) {
                IndexEntry entry = (IndexEntry) iterator.next();
                if (isPriceable(entry.getContract())) {
                    builder.add(entry.getContract(), getSnapshotType(entry.getContract()));
                }
            }

            this.priceFetcher = new PriceFetcher(builder, this.snapshotListener);
            this.priceFetcher.start();
            return;
        }
        ErrorLog.log("skipping price fetcher - not observing, session %s", new Object[]{this.sessionId});

    }

    private static PricesSnapshot.Type getSnapshotType(MarketDataContract c) {
        return c.needsAllPrices() ? PricesSnapshot.Type.ALL : PricesSnapshot.Type.CREDITMAN_OR_MARK;
    }

    private static boolean isPriceable(MarketDataContract variable) {
        // On the usual path an empty contract, or one whose type ContractTypes reports
        // unsupported, is left out; every other contract is priced.
        boolean result = MarketDataContract.isEmpty(variable);
        if (!BenchmarkerConfig.enabled) {
            if (result) {
                return false;
            }
            result = ContractTypes.isUnsupported(variable.getType());
        }
        if (BenchmarkerConfig.enabled) {
            return result;
        }
        return !result;
    }

    /**
     * Reached through onSnapshot when the fetch is done; the snapshot goes on in an
     * AttributionSetTask on the session queue.
     */
    private void startPriceFetch(SnapshotData result) {
        ErrorLog.log("price fetcher finished, session %s", new Object[]{this.sessionId});
        this.post(new AttributionSetTask(this, this, result));
    }

    private void subscribeAccount() {
        // Needs a non-empty account, no subscription yet and an observing session. subscribed is
        // set before the aggregation exists, so a second call returns early.
        boolean result = AccountSpec.isEmpty(this.accountSpec);
        if (!BenchmarkerConfig.enabled) {
            if (result) {
                return;
            }
            if (this.subscribed.get()) {
                return;
            }
            result = this.isObserving();
        }
        if (!result) {
            return;
        }

        this.subscribed.set(true);
        // The aggregation covers the account's partition, with no combo aggregation and with
        // BenchmarkerFilter choosing the positions.
        this.aggregation = AggregationFactory.create(new Partition(this.accountSpec), ComboPositionAggregation.NONE, new BenchmarkerFilter(this));
        this.partitionListener = new BenchmarkerPartitionListener(this);
        this.aggregation.subscribe(this.partitionListener);

    }

    private void requestBenchmarkData() {
        // Asks for the account's NAV only with a non-empty account, a valid conid and an observing
        // session; for example, an invalid conid returns before the observing check.
        boolean result = AccountSpec.isEmpty(this.accountSpec);
        if (!BenchmarkerConfig.enabled) {
            if (result) {
                return;
            }
            result = ConidUtils.isValid(this.conId);
        }
        if (!BenchmarkerConfig.enabled) {
            if (!result) {
                return;
            }
            result = this.isObserving();
        }
        if (result) {
            // The reply goes to a NavRequestListener for this session; its NavReceivedUpdate
            // stores the NAV and then subscribes the partition.
            PartitionContext.getInstance().requestNav(this.accountSpec, new NavRequestListener(this));
        }
    }

    private void requestIndexData() {
        if (!BenchmarkerConfig.enabled) {
            // Requests at most once per conid: benchmarkRequested is set before the request and
            // cleared only by setContract. The skip log shows which condition failed.
            if (ConidUtils.isValid(this.conId) && !this.benchmarkRequested.get() && this.isObserving()) {
                ErrorLog.log("requesting benchmark data for conid %s, exch %s", new Object[]{this.conId, this.exchange});
                this.benchmarkRequested.set(true);
                IndexDataService.getInstance().request(this.conId, this.exchange, new BenchmarkerView(this));
                return;
            }
            ErrorLog.log("skipping requesting benchmark data for conid %s, exch %s | m_benchmarkRequested = %s observing = %s", new Object[]{this.conId, this.exchange, this.benchmarkRequested, this.isObserving()});
        }
    }

    private void requestPerformance() {
        // Posted on every observing change and whenever an index is stored.
        this.post(new ObserveTask(this, this));
    }

    void refreshPerformance() {
        this.requestPerformance();
    }

    @Override
    protected void setObserving(boolean observing) {
        super.setObserving(observing);
        this.requestPerformance();
    }

    private void requestPriceFetch() {
        // Looks the benchmark contract up only while it is still empty, the conid is valid and the
        // session observes; ConIdLookupUpdate assigns it and schedules the refresh.
        boolean result = ConidUtils.isValid(this.conId);
        if (!BenchmarkerConfig.enabled) {
            if (!result) {
                return;
            }
            if (!MarketDataContract.isEmpty(this.contract)) {
                return;
            }
            result = this.isObserving();
        }
        if (!result) {
            return;
        }
        this.post(new ConIdLookupUpdate(this, this));
    }

    private boolean checkNavReady() {
        // On the usual path, with no contract yet it starts the lookup and returns false.
        // Otherwise it refreshes the beta and returns true when the NAV history is ready for
        // navListener, or when pendingNav was set, which it clears. Else it returns false.
        boolean hasContract = MarketDataContract.isEmpty(this.contract);
        if (!BenchmarkerConfig.enabled) {
            if (hasContract) {
                this.requestPriceFetch();
                return false;
            }
            hasContract = this.navCalculator.isReady(this.navListener);
        }
        if (BenchmarkerConfig.enabled) {
            return hasContract;
        }
        if (hasContract) {
            this.pendingNav = false;
            this.portfolioEvents.scheduleRefresh();
            return true;
        }
        if (this.pendingNav) {
            this.pendingNav = false;
            this.portfolioEvents.scheduleRefresh();
            return true;
        }
        return false;
    }

    // Accessors for the update tasks of this package.

    static void schedule(BenchmarkerState state, TileModel task) {
        state.post(task);
    }

    static int getSessionId(BenchmarkerState state) {
        return state.sessionId;
    }

    static double getNav(BenchmarkerState state) {
        return state.nav;
    }

    static double setNav(BenchmarkerState state, double nav) {
        state.nav = nav;
        return nav;
    }

    static void subscribeAccount(BenchmarkerState state) {
        state.subscribeAccount();
    }

    static MarketDataContract assignContract(BenchmarkerState state, MarketDataContract contract) {
        state.contract = contract;
        return contract;
    }

    static boolean checkNavReady(BenchmarkerState state) {
        return state.checkNavReady();
    }

    static boolean setPendingNav(BenchmarkerState state, boolean pendingNav) {
        state.pendingNav = pendingNav;
        return pendingNav;
    }

    static PortfolioBetaManager getPortfolioEvents(BenchmarkerState state) {
        return state.portfolioEvents;
    }

    /**
     * Stores the loaded benchmark index, releasing the one it replaces, and observes again now
     * that the index is there.
     */
    static void setIndex(BenchmarkerState state, BenchmarkerIndex index) {
        // The old index is destroyed only when a different one comes in, so storing the same index
        // twice keeps it alive.
        if (state.index != index) {
            ErrorLog.destroy(state.index);
        }
        state.index = index;
        state.refreshPerformance();
    }

    /**
     * Starts the session in the tile: it observes when the tile does.
     */
    void start(TileContext context) {
        setObserving(context.isObserving());
    }

    static void post(BenchmarkerState state, TileModel task) {
        state.post(task);
    }

    static void submitNlvValue(BenchmarkerState state, NlvValueTask task) {
        state.post(task);
    }

    static void submitNlvError(BenchmarkerState state, NlvErrorTask task) {
        state.post(task);
    }

    static void submitNlvRequest(BenchmarkerState state, NlvReadyTask task) {
        state.post(task);
    }

    /**
     * Stores the NLV that goes into the calculator totals; a valid one is also kept in the NAV
     * history.
     */
    static double setNlv(BenchmarkerState state, double nlv) {
        // Every value goes into the NAV history; navUpdated is not changed here, and
        // getNlvRequested exposes it.
        state.navValue = nlv;
        state.navCalculator.add(nlv);
        return nlv;
    }

    static AtomicBoolean getNlvRequested(BenchmarkerState state) {
        return state.navUpdated;
    }

    static BenchmarkCalculator getComputation(BenchmarkerState state) {
        return state.calculator;
    }

    /**
     * Puts the current NLV into the calculator totals.
     */
    static void recompute(BenchmarkerState state) {
        state.applyNavToCalculator();
    }

    static void onSnapshot(BenchmarkerState state, SnapshotData data) {
        state.startPriceFetch(data);
    }

    static void startIndexObserving(BenchmarkerState state) {
        state.requestIndexData();
    }

    static void startPortfolioObserving(BenchmarkerState state) {
        state.requestBenchmarkData();
    }

    static void startRiskObserving(BenchmarkerState state) {
        state.requestPriceFetch();
    }

    static void startSnapshotObserving(BenchmarkerState state) {
        state.subscribePortfolioListener();
    }

    static void setObservingStarted(BenchmarkerState state) {
        state.observingStarted = true;
    }

    /**
     * Values the partition again at new prices. Once observing has started, the beta is asked for
     * again as well, when its last round is complete.
     */
    static void refresh(BenchmarkerState state) {
        // The fetcher restarts on every call, but the beta is asked for only after
        // setObservingStarted. A session made by the copy constructor starts with that mark false
        // again.
        state.startPriceFetcher();
        if (state.observingStarted) {
            state.portfolioEvents.refreshIfReady();
        }
    }

    /**
     * The NAV that the positions are valued against; null until it is received.
     */
    static Double getAttributionInput(BenchmarkerState state) {
        return ErrorLog.isValid(state.nav) ? Double.valueOf(state.nav) : null;
    }

    static Valuation getValuation(BenchmarkerState state) {
        return state.calculator;
    }

    static void setValuation(BenchmarkerState state, BenchmarkCalculator calculator) {
        state.calculator = calculator;
    }

    static BenchmarkerPartition getValuationContext(BenchmarkerState state) {
        return state.partition;
    }

    static BenchmarkerIndex getValuationPositions(BenchmarkerState state) {
        return state.index;
    }

    static void updateAttribution(BenchmarkerState state) {
        state.applyNavToCalculator();
    }

    static void afterAttributionSet(BenchmarkerState state) {
        // The calculator starts only after the attribution has been set on it.
        state.calculator.start();
    }

    static int getBenchmarkId(BenchmarkerState state) {
        return state.conId;
    }

    static int getBenchmarkConid(BenchmarkerState state) {
        return state.conId;
    }

    static BenchmarkPerformance getBetaCalculator(BenchmarkerState state) {
        return state.performance;
    }

    /**
     * Takes the new beta over through a RiskDataSetTask, which also tells the listeners.
     */
    static void setBetaResult(BenchmarkerState state, BenchmarkPerformance performance) {
        state.startPerformance(performance);
    }

    /**
     * An invalid beta is set back to unknown until the next result arrives.
     */
    static void setBetaValid(BenchmarkerState state, boolean valid) {
        // A valid result changes nothing here; the new beta arrives through setBetaResult.
        if (!valid) {
            state.performance = state.performance.withValues(Double.MAX_VALUE, Collections.<MarketDataContract>emptyList(), false);
        }
    }

    static void setRiskData(BenchmarkerState state, RiskData riskData) {
        state.post(new RiskDataSetTask(state, state, riskData));
    }

    static void applyRiskData(BenchmarkerState state, RiskData riskData) {
        // Writes the beta, missing contracts and error flag from riskData into a new performance
        // copy.
        state.performance = state.performance.withValues(riskData.getBeta(), riskData.getMissingContracts(), riskData.isError());
    }

    static PartitionTracker getTracker(BenchmarkerState state) {
        return state.tracker;
    }

    static PartitionChange getPartitionChange(BenchmarkerState state) {
        return state.partitions;
    }

    static void setPartitionChange(BenchmarkerState state, PartitionChange change) {
        state.partitions = change;
    }

    /**
     * The partition change that a rebuilt partition takes its quantities from.
     */
    static PartitionChange getPartitionBase(BenchmarkerState state) {
        return state.partitions;
    }

    static void setPositions(BenchmarkerState state, Map<Integer, MarketDataContract> contracts) {
        state.accountsById = contracts;
    }

    static void setPortfolio(BenchmarkerState state, Map<Integer, MarketDataContract> contracts) {
        state.accountsById = contracts;
    }

    static Map<Integer, MarketDataContract> getPortfolio(BenchmarkerState state) {
        return state.accountsById;
    }

    static PartitionState getPartitionState(BenchmarkerState state) {
        return state.partition;
    }

    static void setBenchmarkerPartition(BenchmarkerState state, BenchmarkerPartition partition) {
        state.replacePartition(partition);
    }

    static void setPartition(BenchmarkerState state, BenchmarkerPartition partition) {
        state.replacePartition(partition);
    }

    private void replacePartition(BenchmarkerPartition next) {
        // The old partition is destroyed only when replaced by a different one.
        if (this.partition != next) {
            ErrorLog.destroy(this.partition);
        }
        this.partition = next;
    }

}
