package pelbetec.selection;

/**
 * Checks that an action can run on a selection before it runs.
 */
public interface SelectionVerifier
{
    boolean canExecute(Selection selection);
}
