package feature.tabs;

import feature.desktop.TabChangeListener;

/**
 * A {@link TabVisitor} that removes a {@link TabChangeListener} from each visited handle.
 */
class ListenerRemovalVisitor
	implements TabVisitor
{
	final TabChangeListener listener;	
	final DesktopTabContainer owner;

	ListenerRemovalVisitor(
		DesktopTabContainer owner,
		TabChangeListener listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void visit(OpenTabHandle handle, String prevName)
	{
		// The listener is unregistered from every visited handle, undoing ListenerAddVisitor.
		// prevName is ignored.
		handle.removeListener(listener);
	}	
}
