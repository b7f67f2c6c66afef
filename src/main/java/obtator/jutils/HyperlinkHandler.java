package obtator.jutils;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the address of a clicked link of a message pane with the desktop.
 */
final class HyperlinkHandler implements HyperlinkListener
{
	private final HtmlMessagePane pane;

	HyperlinkHandler(HtmlMessagePane pane)
	{
		this.pane = pane;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
		{
			return;
		}

		String address = e.getURL() != null ? e.getURL().toString() : e.getDescription();

		try
		{
			DesktopLauncher.open(address);
		}
		catch (IOException ex)
		{
			System.err.println("Couldn't open link " + address + " of " + pane.getName() + ": " + ex);
		}
	}
}
