package jcolumn.exercise;

/**
 * The entry column of option exercise instructions. Its mode steers how the exercise columns
 * show and sort their cells.
 */
public class OptionExerciseInstructionEntryColumn {
    /** The display mode shared by the exercise columns; 0 is the normal one. */
    public static int mode;
}
