package obtator.jutils;

/**
 * Reacts to a click on one link of a text pane.
 */
public abstract class LinkLabel extends LinkListener
{
	protected LinkLabel(String link)
	{
		super(link);
	}
}
