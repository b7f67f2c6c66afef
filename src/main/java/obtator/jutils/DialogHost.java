package obtator.jutils;

/**
 * A dialog of the login that the program may close before the user answers it. Each dialog
 * records such a forced close in its own way: through setRemember, or else setResultPending.
 */
public interface DialogHost
{
	/** The dialog is about to be closed by the program rather than answered. */
	default void setForced(boolean forced)
	{
		setRemember(forced);
	}

	default void setRemember(boolean forced)
	{
		setResultPending(forced);
	}

	/** By default a forced close leaves nothing to record. */
	default void setResultPending(boolean forced)
	{
	}
}
