package obtator.jutils;

/**
 * Reacts to a click on one link of a text pane.
 */
public abstract class HyperlinkAction extends LinkListener
{
	protected HyperlinkAction(String link)
	{
		super(link);
	}
}
