package trader.action;

/**
 * Provides the actions of a view.
 */
public interface ActionProvider extends Destroyable {
	/** Writes edits still pending in the view into its models, before an action reads them. */
	void commitEdits();

	/**
	 * Carries out the view's own action; by default only the pending edits are committed.
	 *
	 * @throws ActionException when the action cannot be carried out
	 */
	default void performAction() throws ActionException {
		commitEdits();
	}
}
