package feature.tabs;

import feature.desktop.TabChangeListener;

/**
 * A {@link TabVisitor} that adds a {@link TabChangeListener} to each visited handle.
 */
class ListenerAddVisitor
	implements TabVisitor
{
	final TabChangeListener listener;	
	final DesktopTabContainer owner;

	ListenerAddVisitor(
		DesktopTabContainer owner,
		TabChangeListener listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void visit(OpenTabHandle handle, String prevName)
	{
		// The same listener is registered on every visited handle. Neither prevName nor owner is
		// used.
		handle.addListener(listener);
	}	
}
