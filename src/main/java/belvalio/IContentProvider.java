package belvalio;

import trader.action.ActionException;

/**
 * A window or page that keeps its state in a content, which it makes on first use.
 */
public interface IContentProvider
{
	AbstractContent getOrMakeContent();

	/** Called when the window or page becomes the active one; by default nothing is done. */
	default void onActivate() throws ActionException
	{
	}
}
