package feature.rss.newswire;

import java.util.EnumSet;
import java.util.Set;

/**
 * A news provider of the session: its code, whether the user subscribed to it, and what it
 * delivers.
 */
public class NewsProvider {
	/** No provider. */
	public static final NewsProvider NONE = new NewsProvider("", false);

	private final String sourceCode;
	private final boolean subscribed;
	private final Set<SourceCapability> capabilities = EnumSet.noneOf(SourceCapability.class);

	public NewsProvider(String sourceCode, boolean subscribed, SourceCapability... capabilities) {
		this.sourceCode = sourceCode;
		this.subscribed = subscribed;
		for (SourceCapability c : capabilities) {
			this.capabilities.add(c);
		}
	}

	public String sourceCode() {
		return sourceCode;
	}

	public boolean isSubscribed() {
		return subscribed;
	}

	public boolean hasCapability(SourceCapability capability) {
		return capabilities.contains(capability);
	}

	@Override
	public String toString() {
		return sourceCode + (subscribed ? "" : " (not subscribed)");
	}
}
