package obtator.jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Runs the action given for a clicked link of a message pane, found by the link's target.
 */
final class LinkActionListener implements HyperlinkListener
{
	private final HtmlMessagePane pane;
	private final Map<String, ActionListener> actions;
	private final String text;

	LinkActionListener(HtmlMessagePane pane, Map<String, ActionListener> actions, String text)
	{
		this.pane = pane;
		this.actions = actions;
		this.text = text;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
		{
			return;
		}

		String link = e.getDescription();
		ActionListener action = link == null ? null : actions.get(link);

		if (action != null)
		{
			action.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, link));
		}
		else
		{
			System.err.println("No action for link " + link + " in message " + text);
		}
	}
}
