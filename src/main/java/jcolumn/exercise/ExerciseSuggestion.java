package jcolumn.exercise;

import jclient.MarketDataContract;

import jfix.DividendInfo;

/**
 * What the server suggests doing with an option position before its expiry.
 */
public interface ExerciseSuggestion {

    /** The suggested action. */
    enum Type {
        Take, Lapse, AutoExercise, AutoLapse, DoNotExercise
    }

    Type getType();

    /** For DoNotExercise: whether the suggestion is shown at all. */
    boolean shouldDisplay();

    /** Where the suggestion comes from; a flagged source adds a note to the tip. */
    String getSource();

    /** The option the suggestion is for. */
    MarketDataContract getContract();

    /** The dividend the suggestion rests on, or null. */
    DividendInfo getConservativeDividend();
}
