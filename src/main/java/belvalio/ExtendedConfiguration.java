package belvalio;

import java.io.Serializable;

/**
 * A piece of window state that a window stores under a key of its configuration, such as a split
 * position or a selected tab.
 */
public class ExtendedConfiguration implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The name the piece is saved under; the class name unless a subclass gives its own. */
	public String getConfigurationName()
	{
		return getClass().getSimpleName();
	}
}
