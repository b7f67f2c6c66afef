package obtator.jutils;

/**
 * Reacts to a click on one link of a text pane.
 */
public abstract class LinkAction extends LinkListener
{
	protected LinkAction(String link)
	{
		super(link);
	}
}
