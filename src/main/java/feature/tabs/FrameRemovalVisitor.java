package feature.tabs;

import feature.desktop.DesktopFrame;

/**
 * A {@link TabVisitor} that removes a {@link DesktopFrame} from each visited handle.
 */
class FrameRemovalVisitor
	implements TabVisitor
{
	final DesktopFrame desktopTab;	
	final DesktopTabContainer owner;

	FrameRemovalVisitor(
		DesktopTabContainer owner,
		DesktopFrame desktopTab)
	{
		this.owner = owner;
		this.desktopTab = desktopTab;
	}

	@Override
	public void visit(OpenTabHandle handle, String prevName)
	{
		// The same frame is removed from every handle. Neither prevName nor owner is used.
		handle.removeFrame(desktopTab);
	}	
}
