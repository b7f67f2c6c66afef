package feature.exercise.feed;

import jclient.MarketDataContract;

/**
 * The in-the-money amount of an option at the moment it was looked up.
 */
public class ExerciseFeedEntry {
    private final MarketDataContract contract;
    private final double value;

    ExerciseFeedEntry(MarketDataContract contract, double value) {
        this.contract = contract;
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return contract + " itm=" + value;
    }
}
