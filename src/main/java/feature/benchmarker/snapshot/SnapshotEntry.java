package feature.benchmarker.snapshot;

/**
 * The prices of one contract in a snapshot: its mark price and the average cost of the position.
 * Double.MAX_VALUE marks a price that is not known.
 */
public class SnapshotEntry {
    private final double markPrice;
    private final double averageCost;

    public SnapshotEntry(double markPrice, double averageCost) {
        this.markPrice = markPrice;
        this.averageCost = averageCost;
    }

    public double getMarkPrice() {
        return markPrice;
    }

    public double getAverageCost() {
        return averageCost;
    }

    @Override
    public String toString() {
        return "mark=" + markPrice + " cost=" + averageCost;
    }
}
