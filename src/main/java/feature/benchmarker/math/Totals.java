package feature.benchmarker.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The valued positions of a benchmark calculation and the NAV they are weighed against. The
 * totals are valid once rows are computed and the NAV is valid.
 */
public class Totals {

    /** One valued position: its market value and its weight in the NAV and in the benchmark. */
    public static class Row {
        private final MarketDataContract contract;
        private final double marketValue;
        private final double benchmarkWeight;

        Row(MarketDataContract contract, double marketValue, double benchmarkWeight) {
            this.contract = contract;
            this.marketValue = marketValue;
            this.benchmarkWeight = benchmarkWeight;
        }

        public MarketDataContract getContract() {
            return contract;
        }

        public double getMarketValue() {
            return marketValue;
        }

        public double getBenchmarkWeight() {
            return benchmarkWeight;
        }
    }

    private final List<Row> rows = new ArrayList<Row>();
    private final Runnable onValid;
    private double nav = Double.MAX_VALUE;
    private boolean navValid;
    private boolean computed;

    /**
     * @param onValid run when a NAV that arrives after the rows were computed makes the totals
     *        valid
     */
    Totals(Runnable onValid) {
        this.onValid = onValid;
    }

    public synchronized List<Row> getRows() {
        return Collections.unmodifiableList(new ArrayList<Row>(rows));
    }

    public void setNav(double nav) {
        boolean wasValid;
        synchronized (this) {
            wasValid = isValid();
            this.nav = nav;
        }
        notifyIfValid(wasValid);
    }

    public void setNavValid(boolean navValid) {
        boolean wasValid;
        synchronized (this) {
            wasValid = isValid();
            this.navValid = navValid;
        }
        notifyIfValid(wasValid);
    }

    synchronized boolean isValid() {
        return computed && navValid && nav != Double.MAX_VALUE;
    }

    synchronized void setRows(List<Row> computedRows) {
        rows.clear();
        rows.addAll(computedRows);
        computed = true;
    }

    private void notifyIfValid(boolean wasValid) {
        if (!wasValid && isValid()) {
            onValid.run();
        }
    }
}
