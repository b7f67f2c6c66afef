package feature.benchmarker;

import feature.benchmarker.index.Benchmark;
import feature.desktop.tiles.model.TileDataModel;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.ErrorLog;

/**
 * Tile model that owns one BenchmarkerState and hands account and contract changes to it as posted
 * tasks instead of changing it directly.
 */
public class BenchmarkerModel extends TileDataModel<BenchmarkerState> {

    private final AtomicInteger sessionCounter = new AtomicInteger(0);

    private BenchmarkerStatus status;

    private final IndexLoader indexLoader;

    private List<Benchmark> benchmarks;

    public List<Benchmark> getBenchmarks() {
        return benchmarks;
    }

    /**
     * The indices a benchmark can be chosen from; null until they are loaded.
     */
    public List<Benchmark> getIndex() {
        return benchmarks;
    }

    public BenchmarkerModel(AccountSpec account, int conId, String exchange) {
        this.indexLoader = new IndexLoader(new IndexLoaderListener(this));
        // The counter belongs to this model instance, so the first session id given here is always
        // 1.
        final int newId = sessionCounter.incrementAndGet();
        setData(new BenchmarkerState(this, account, conId, exchange, newId));
    }

    public void setAccount(AccountSpec account) {
        // An unchanged account posts nothing, so selecting the same account again keeps its NAV
        // and partition data.
        if ((!BenchmarkerConfig.enabled) && ErrorLog.equal(getData().getAccountSpec(), account)) {
            return;
        }
        post(new AddPortfolioTask(this, account));
    }

    public void setContract(int contractId, String exchange) {
        // Only the contract id is compared, so a change of exchange alone posts no task.
        if ((!BenchmarkerConfig.enabled) && getData().getConId() == contractId) {
            return;
        }
        post(new AddBenchmarkTask(this, contractId, exchange));
    }

    /** The portfolio chosen in the control tile. */
    public void setPortfolio(AccountSpec portfolio) {
        setAccount(portfolio);
    }

    /** The benchmark index chosen in the control tile. */
    public void setBenchmark(int contractId, String exchange) {
        setContract(contractId, exchange);
    }

    @Override
    public void onInitialization() {
        fireEvent(BenchmarkerModelEvent.Type.INITIALIZE);
        final BenchmarkerState data = getData();
        post(new ModelRefreshTask(this, data));

    }

    @Override
    public void onObservingStatusChange() {
        fireEvent(BenchmarkerModelEvent.Type.OBSERVING_STATUS);
    }

    /**
     * Events are dropped while no state is set.
     */
    void fireEvent(BenchmarkerModelEvent.Type eventType) {
        final BenchmarkerState data = getData();
        if (data != null) {
            post(new ModelEventTask(data, eventType));
        }
    }

    public void setStatus(BenchmarkerStatus status) {
        this.status = status;
    }

    @Override
    public String getModelName() {
        return "BenchmarkerModel";
    }

    @Override
    public void destroy() {
        super.destroy();
        ErrorLog.destroy(indexLoader);
        if (!BenchmarkerConfig.enabled) {
            if (status != null) {
                status.destroy();
            }
        }
        // Status becomes EMPTY, not null, so later calls never reach the destroyed status.
        status = BenchmarkerStatus.EMPTY;
    }

    // Accessors for the tasks of this package.

    static AtomicInteger getSessionCounter(BenchmarkerModel model) {
        return model.sessionCounter;
    }

    /**
     * The current session: the one a new portfolio session takes its state over from.
     */
    static BenchmarkerState getSessionForC(BenchmarkerModel model) {
        return model.getData();
    }

    /**
     * The current session, after a new portfolio session replaced the former one.
     */
    static BenchmarkerState getSessionForD(BenchmarkerModel model) {
        return model.getData();
    }

    /**
     * The current session: the one a new benchmark session takes its state over from.
     */
    static BenchmarkerState getSessionForE(BenchmarkerModel model) {
        return model.getData();
    }

    /**
     * The current session, after a new benchmark session replaced the former one.
     */
    static BenchmarkerState getSessionForF(BenchmarkerModel model) {
        return model.getData();
    }

    static void setPortfolioState(BenchmarkerModel model, BenchmarkerState state) {
        model.setData(state);
    }

    static void setBenchmarkState(BenchmarkerModel model, BenchmarkerState state) {
        model.setData(state);
    }

    static IndexLoader getSubscriptionOf(BenchmarkerModel model) {
        return model.indexLoader;
    }

    static BenchmarkerStatus getStatusOf(BenchmarkerModel model) {
        return model.status;
    }

    /**
     * Stores the loaded indices; the current session can start observing now.
     */
    static void setIndex(BenchmarkerModel model, List<? extends Benchmark> entries) {
        model.benchmarks = new ArrayList<Benchmark>(entries);
        BenchmarkerState data = model.getData();
        if (data != null) {
            data.refreshPerformance();
        }
        model.onIndexLoaded();
    }

    /**
     * Called once the indices are loaded; a model that shows them to the user overrides it.
     */
    protected void onIndexLoaded() {
    }

}
