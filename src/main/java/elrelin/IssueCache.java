package elrelin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answers to issue requests, by issuer id, so that choosing an issuer again shows its issues
 * without asking the server. Only the answers for the most recently used issuers are kept.
 */
public class IssueCache extends LinkedHashMap<String, ProcessEvent>
{
	private static final long serialVersionUID = 1L;
	private static final int MAX_ISSUERS = 20;

	/** @param entries the answers to start with; none when null */
	public IssueCache(Map<String, ProcessEvent> entries)
	{
		super(16, 0.75f, true);
		if (entries != null)
			putAll(entries);
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, ProcessEvent> eldest)
	{
		return size() > MAX_ISSUERS;
	}
}
