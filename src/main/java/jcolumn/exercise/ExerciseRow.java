package jcolumn.exercise;

import java.util.List;

/**
 * A table row that can carry exercise suggestions for its position.
 */
public interface ExerciseRow {

    /** The suggestions of the row; an empty list when it has none. */
    List<? extends ExerciseSuggestion> getSuggestions();
}
