package feature.benchmarker.math;

import com.ib.jolt.ref.contract.ContractID;

import feature.benchmarker.index.BenchmarkComponent;
import feature.benchmarker.index.BenchmarkerIndex;
import feature.benchmarker.partition.BenchmarkerPartition;
import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import portfolio.PositionRow;

/**
 * Values the positions of a partition at the prices of a snapshot, next to their weight in the
 * benchmark index. The valuation runs when start is called, through execute; subclasses run it on
 * their own queue.
 */
public class BenchmarkCalculator implements Valuation, BenchmarkResult {

    public static final BenchmarkCalculator EMPTY = new BenchmarkCalculator(BenchmarkerPartition.EMPTY, BenchmarkerIndex.EMPTY, SnapshotData.EMPTY, Double.MAX_VALUE);

    private final BenchmarkerIndex index;
    private final SnapshotData snapshot;
    private final Portfolio portfolio;
    private final Totals totals;
    private volatile boolean destroyed;

    public BenchmarkCalculator(BenchmarkerPartition partition, BenchmarkerIndex index, SnapshotData snapshot, double nav) {
        this.index = index;
        this.snapshot = snapshot;
        this.portfolio = new Portfolio(partition.getPositions());
        this.totals = new Totals(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    onValidTotalsReceived();
                }
            }
        });
        this.totals.setNav(nav);
    }

    @Override
    public BenchmarkerIndex getIndex() {
        return index;
    }

    public Portfolio getPortfolio() {
        return portfolio;
    }

    public Totals getTotals() {
        return totals;
    }

    /** Values the positions; the valuation itself runs through execute. */
    public void start() {
        execute(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    totals.setRows(value());
                }
            }
        });
    }

    /** Runs the valuation; by default at once. */
    public void execute(Runnable startRun) {
        startRun.run();
    }

    /** A NAV that arrived after the valuation made the totals valid. */
    public void onValidTotalsReceived() {
    }

    /**
     * One row per position whose price is known: quantity times price times multiplier, with the
     * position's weight in the index (0 when the index does not hold it).
     */
    private List<Totals.Row> value() {
        List<Totals.Row> rows = new ArrayList<Totals.Row>();
        for (PositionRow position : portfolio.getPositions()) {
            SnapshotEntry entry = snapshot.getEntry(new ContractID(position.getConid()));
            if (entry == null || entry.getMarkPrice() == Double.MAX_VALUE) {
                continue;
            }
            int multiplier = Math.max(1, position.getContract().getMultiplier());
            double marketValue = position.getQuantity() * entry.getMarkPrice() * multiplier;
            BenchmarkComponent component = index.getComponents().get(position.getConid());
            rows.add(new Totals.Row(position.getContract(), marketValue, component == null ? 0 : component.getWeight()));
        }
        return Collections.unmodifiableList(rows);
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
