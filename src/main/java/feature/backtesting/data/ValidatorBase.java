package feature.backtesting.data;

import feature.benchmarker.snapshot.PriceFetcher;
import feature.benchmarker.snapshot.PricesSnapshot;
import feature.benchmarker.snapshot.SnapshotBuilder;
import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;
import feature.partitions.PartitionSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;
import jutils.async.BackgroundTask;
import jutils.async.ResultCallback;

import trader.alert.data.AlertDataException;
import trader.common.tag.TimeTagLabels;

/**
 * Works out what a rebalance of a partition to its strategy does: it prices the partition's and
 * the strategy's contracts and ends with the rebalance data.
 */
public abstract class ValidatorBase extends BackgroundTask<RebalanceData, String> {
    private final CompositionWeights m_weights;
    private final Object m_fetcherLock = new Object();
    private PriceFetcher m_fetcher;
    private volatile boolean m_disposed;

    protected ValidatorBase(CompositionWeights weights) {
        m_weights = weights;
    }

    /**
     * Starts the work; it ends through onResult or onError.
     */
    protected abstract void validate();

    @Override
    protected void doWork() {
        validate();
    }

    public CompositionWeights getContext() {
        return m_weights;
    }

    protected StrategyPositions getPositions() {
        return m_weights.getStrategies();
    }

    protected PartitionData getPartitionData() {
        return m_weights.getAccount();
    }

    public boolean isDisposed() {
        return m_disposed || isDone();
    }

    public boolean isClosed() {
        return isDisposed();
    }

    public void dispose() {
        synchronized (m_fetcherLock) {
            m_disposed = true;
            if (m_fetcher != null) {
                m_fetcher.stop();
            }
        }
    }

    /**
     * Gives the callback the contracts that the partition holds.
     */
    protected void addCallback(ResultCallback<Collection<MarketDataContract>> callback) {
        List<MarketDataContract> contracts = new ArrayList<MarketDataContract>();
        for (PartitionSlot slot : getPartitionData().getPartitions()) {
            contracts.add(slot.getContract());
        }
        callback.onResult(contracts);
    }

    /**
     * Prices the contracts; the handler gets the prices.
     */
    public void requestSnapshot(Collection<MarketDataContract> contracts, SnapshotHandler handler) {
        SnapshotBuilder builder = new SnapshotBuilder();
        for (MarketDataContract contract : contracts) {
            if (!MarketDataContract.isEmpty(contract)) {
                builder.add(contract, contract.needsAllPrices() ? PricesSnapshot.Type.ALL : PricesSnapshot.Type.CREDITMAN_OR_MARK);
            }
        }
        PriceFetcher fetcher = new PriceFetcher(builder, handler);
        synchronized (m_fetcherLock) {
            if (m_disposed) {
                return;
            }
            m_fetcher = fetcher;
        }
        // Started outside the lock, as it may hand the snapshot on at once.
        fetcher.start();
    }

    void loadPositions(Collection<MarketDataContract> contracts, SnapshotHandler handler) {
        requestSnapshot(contracts, handler);
    }

    public void onResult(RebalanceData data) {
        if (!m_disposed) {
            complete(data);
        }
    }

    public void onError(Throwable error) {
        if (!m_disposed) {
            fail(error);
        }
    }

    static void showError(ValidatorBase validator, String message) {
        validator.reportError(message);
    }

    /**
     * The rebalance of the partition to the strategy with the amount to invest: each position of
     * the partition with the quantity the strategy wants of it, and the share of the partition that
     * is invested now and after the rebalance.
     */
    RebalanceData createOrders(InvestmentType type, double amount, Object order, SnapshotData snapshot)
            throws AlertDataException {
        PartitionData partition = getPartitionData();
        StrategyPositions strategy = getPositions();
        if (partition == null || strategy == null) {
            throw new AlertDataException(TimeTagLabels.NO_STRATEGY_DATA.text());
        }
        PartitionNlv nlv = partition.valueInBase(snapshot);
        Map<Integer, Double> targets = new HashMap<Integer, Double>();
        double targetValue = 0;
        if (type != InvestmentType.DIVEST) {
            for (StrategyPosition position : strategy.getPositionList()) {
                double value = amount * position.getAllocationPercent() / 100.0;
                if (ErrorLog.isValid(position.getPrice()) && position.getPrice() != 0) {
                    targets.put(Integer.valueOf(position.getContract().conid()), Double.valueOf(value / position.getPrice()));
                    targetValue += value;
                }
            }
        }
        List<PositionRow> rows = new ArrayList<PositionRow>();
        for (PartitionSlot slot : partition.getPartitions()) {
            PositionEntry entry = nlv.findPosition(Integer.valueOf(slot.getContractId()));
            Double target = targets.get(Integer.valueOf(slot.getContractId()));
            rows.add(new PositionRow(slot, entry == null ? Double.MAX_VALUE : entry.getAmount(),
                    entry == null ? Double.MAX_VALUE : entry.getPrice(), target == null ? 0 : target.doubleValue()));
        }
        double total = nlv.getTotal();
        double invested = ErrorLog.isValid(total) && total != 0 ? nlv.getLongRatio() : Double.MAX_VALUE;
        double wanted = ErrorLog.isValid(total) && total != 0 ? targetValue / total : Double.MAX_VALUE;
        return new RebalanceData(rows, Arrays.asList(BacktestingOrderType.VALUES), invested, wanted,
                AppContext.getInstance().getSettings().getPortfolioBuilderSettings(), nlv.hasSymbols());
    }
}
