package obtator.jutils;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Reacts to a click on one link of a text pane: the link whose target is the given text.
 */
public abstract class LinkListener implements HyperlinkListener
{
	private final String link;

	protected LinkListener(String link)
	{
		this.link = link;
	}

	public abstract void onLinkClicked();

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
		{
			return;
		}

		String target = e.getURL() != null ? e.getURL().toString() : e.getDescription();

		if (link != null && link.equals(target) || link != null && link.equals(e.getDescription()))
		{
			onLinkClicked();
		}
	}
}
