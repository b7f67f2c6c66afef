package trader.action;

/**
 * Provides the actions of a view.
 */
public interface ActionProvider extends Destroyable {
	/** Writes edits still pending in the view into its models, before an action reads them. */
	void commitEdits();
}
