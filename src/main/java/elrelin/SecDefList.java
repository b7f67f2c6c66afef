package elrelin;

import java.util.ArrayList;

/**
 * The security definitions that a request returned, in the order the server sent them.
 */
public class SecDefList extends ArrayList<SecDef>
{
	private static final long serialVersionUID = 1L;

	/** True when the filter accepts at least one of the definitions. */
	public boolean anyMatch(SecDefFilter filter)
	{
		for (SecDef def : this)
		{
			if (filter.accepts(def))
				return true;
		}
		return false;
	}
}
