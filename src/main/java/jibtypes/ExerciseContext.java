package jibtypes;

/**
 * The exercise request an exercise attribute is shown or checked for.
 */
public interface ExerciseContext {
}
