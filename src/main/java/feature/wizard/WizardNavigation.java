package feature.wizard;

/**
 * Moves the wizard dialog between its pages or cancels it.
 */
public interface WizardNavigation {
	void forward();

	void back();

	void cancel();

	/** Moves on to the next page, as forward does, on the event thread whichever thread asks. */
	default void advance() {
		javax.swing.SwingUtilities.invokeLater(this::forward);
	}
}
