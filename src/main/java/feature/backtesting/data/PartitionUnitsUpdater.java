/*
 * Turns the model's partition, benchmark and strategy into lists of units and stores them on
 * BacktestingTileModel through its static accessors, firing a model event when a list is set.
 * Position units come from slots with a contract in the supplied map, cash units from each
 * non-BASE balance, both converted into the partition currency. When that yields no units, control
 * falls through to strategy units. Benchmark units are handed to a BenchmarkUnitsTask rather than
 * stored here.
 */
package feature.backtesting.data;

import feature.benchmarker.index.BenchmarkComponent;
import feature.combo.position.ComboPositionAggregation;
import feature.partitions.DpmbBalance;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;
import feature.performance.PerformanceUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientException;
import jclient.MarketDataContract;

import jcolumn.portfolio.PositionView;

import talrenex.calc.PositionCalculation;

import jfix.IconHolder;

import jutils.ErrorLog;

/**
 * 为分区、基准和策略构建持仓单元
 */
class PartitionUnitsUpdater {
    final BacktestingTileModel owner;

    private PartitionUnitsUpdater(final BacktestingTileModel tileModel) {
        this.owner = tileModel;
    }

    // 建立仓位
    private void buildPositionUnits(final Map<Integer, MarketDataContract> m) {
        final List list = new ArrayList<>();
        for (final PartitionSlot slot : BacktestingTileModel.getPartition(owner).getPartitions()) {
            final MarketDataContract firstContract = m.get(slot.getConid());
            if (!MarketDataContract.isNull(firstContract)) {
                final PositionCalculation positions = slot.getPositions(ComboPositionAggregation.NONE, PositionView.TRADES);

                if (positions != null) {
                    try {
                        // Example: a slot of 100 units whose totals are 5000 in its own currency,
                        // converting to 5400 in the partition currency, yields quantity 100, price
                        // 54 and 5400 for both amount arguments.
                        final double positionCash = positions.getTotals().getValue();
                        // 无效的金额不生成单元
                        if (ErrorLog.isValid(positionCash)) {
                            final double converted = IconHolder.getInstance().convert(slot.getCurrency(), positionCash,
                                BacktestingTileModel.getPartition(owner).getCurrency());
                            list.add(
                                new PositionUnit(
                                    this,
                                    firstContract,
                                    (double) slot.getUnits(),
                                    converted / (double) slot.getUnits(),
                                    converted,
                                    converted
                                )
                            );
                        }
                    } catch (final ClientException e) {
                        // A failed conversion drops only this slot; the loop goes on with the next
                        // one.
                        ErrorLog.logFormatted("partition: unable to convert position from %s to %s",
                            new Object[]{slot.getCurrency(), BacktestingTileModel.getPartition(owner).getCurrency()});
                    }
                }
            }
        }
        final PartitionChange cfg = BacktestingTileModel.getPartition(owner).getPartitionSet();
        final Iterator<String> currencyIterator = cfg.getCurrencies().iterator();
        // The loop ends only once the currency iterator is exhausted, and then the collected list
        // is stored even if empty.
        while (true) {
            if (!currencyIterator.hasNext()) {
                BacktestingTileModel.setPartitionUnits(owner, list);
                // With units present PARTITION_UNITS_SET fires and strategy units are not built;
                // with none, buildStrategyUnits runs instead.
                if (!BacktestingTileModel.getPartitionUnits(owner).isEmpty()) {
                    owner.getEventSupport().fireEvent(BacktestingModelEvent.Type.PARTITION_UNITS_SET);
                    return;
                }
                buildStrategyUnits();
                return;
            }
            final String currency = currencyIterator.next();
            // The BASE entry is skipped, and a balance whose raw amount fails ErrorLog.isValid is
            // left out before any conversion.
            if (!"BASE".equals(currency)) {
                final DpmbBalance dpmbBalance = cfg.getBalance(currency);
                if (dpmbBalance != null) {
                    try {
                        double converted = dpmbBalance.getAmount();
                        if (ErrorLog.isValid(converted)) {
                            converted = IconHolder.getInstance().convert(currency, dpmbBalance.getAmount(),
                                BacktestingTileModel.getPartition(owner).getCurrency());
                            // The unit keeps the raw amount in its own currency beside the
                            // converted value, which fills both remaining arguments.
                            list.add(new ThresholdRange(this, currency, dpmbBalance.getAmount(), converted, converted));
                        }
                    } catch (final ClientException e) {
                        ErrorLog.logFormatted("partition: unable to convert cash from %s to %s",
                            new Object[]{currency, BacktestingTileModel.getPartition(owner).getCurrency()});
                    }
                }
            }
        }
    }

    private void buildBenchmarkUnits() {
        final List list = new ArrayList<>();

        // 为基准计算
        if (BacktestingTileModel.getBenchmark(owner) != null) {
            for (final BenchmarkComponent component : BacktestingTileModel.getBenchmark(owner).getComponents().values()) {
                final MarketDataContract contract = component.getContract();
                if (!MarketDataContract.isInvalid(contract)) {
                    if (ErrorLog.isValid(component.getWeight())) {
                        // Quantity is fixed at 1.0 and the weight fills both amount arguments, the
                        // same shape the strategy units use.
                        list.add(
                            new PerformanceUnit(
                                contract,
                                1.0d,
                                component.getWeight(),
                                component.getWeight()
                            )
                        );
                    }
                }
            }
        }

        if (!list.isEmpty()) {
            BacktestingTileModel.runBenchmarkTask(
                owner,
                new BenchmarkUnitsTask(
                    this,
                    owner,
                    list
                )
            );
        }
    }

    /**
     * Strategy units are built only when the model type supports industry composition, a strategy
     * exists and no partition units are stored; an empty position list stores nothing and fires no
     * event.
     */
    private void buildStrategyUnits() {
        if (!owner.getEventSupport().getModelType().supportsIndustryComposition()) { // 不支持行业组成时不处理
            return;
        }

        if (BacktestingTileModel.getStrategy(owner) == null) {
            return;
        }

        if (BacktestingTileModel.getPartitionUnits(owner).isEmpty()) {
            final List units = new ArrayList<>();
            for (final StrategyPosition unit : BacktestingTileModel.getStrategy(owner).getPositionList()) {
                units.add(
                    new PerformanceUnit(
                        unit.getContract(),
                        1.0d,
                        unit.getWeight(),
                        unit.getWeight()
                    )
                );
            }
            if (units.isEmpty()) {
                return;
            }
            BacktestingTileModel.setStrategyUnits(owner, units);
            owner.getEventSupport().fireEvent(BacktestingModelEvent.Type.STRATEGY_UNITS_SET);
            return;
        }
    }

    /**
     * Callers outside the class build the updater here, which needs an AccessTag and chains to the
     * private constructor.
     */
    PartitionUnitsUpdater(final BacktestingTileModel tileModel, final AccessTag tag) {
        this(tileModel);
    }

    /**
     * These static helpers are how other classes reach the private build methods.
     */
    static void invokeBuildStrategyUnits(final PartitionUnitsUpdater updater) {
        updater.buildStrategyUnits();
    }

    static void invokeBuildPositionUnits(final PartitionUnitsUpdater updater, final Map contracts) {
        updater.buildPositionUnits(contracts);
    }

    static void invokeBuildBenchmarkUnits(final PartitionUnitsUpdater updater) {
        updater.buildBenchmarkUnits();
    }
}
