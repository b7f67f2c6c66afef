package elrelin;

import java.util.HashMap;
import java.util.Map;

/**
 * The answers to issue requests, by issuer id, so that choosing an issuer again shows its issues
 * without asking the server.
 */
public class IssueCache extends HashMap<String, ProcessEvent>
{
	private static final long serialVersionUID = 1L;

	/** @param entries the answers to start with; none when null */
	public IssueCache(Map<String, ProcessEvent> entries)
	{
		if (entries != null)
			putAll(entries);
	}
}
