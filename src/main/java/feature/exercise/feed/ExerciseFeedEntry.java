package feature.exercise.feed;

import jclient.Contract2;

/**
 * The in-the-money amount of an option at the moment it was looked up.
 */
public class ExerciseFeedEntry {
    private final Contract2 contract;
    private final double value;

    ExerciseFeedEntry(Contract2 contract, double value) {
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
