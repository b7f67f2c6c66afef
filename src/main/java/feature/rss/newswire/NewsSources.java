package feature.rss.newswire;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The news providers of the session.
 */
public class NewsSources implements Iterable<NewsProvider> {
	private final List<NewsProvider> entries;

	public NewsSources(Collection<? extends NewsProvider> entries) {
		this.entries = new ArrayList<NewsProvider>(entries);
	}

	public List<NewsProvider> withCapability(SourceCapability capability) {
		List<NewsProvider> result = new ArrayList<NewsProvider>();
		for (NewsProvider e : entries) {
			if (e.hasCapability(capability)) {
				result.add(e);
			}
		}
		return result;
	}

	public boolean hasSource(String sourceCode) {
		for (NewsProvider e : entries) {
			if (e.sourceCode().equals(sourceCode)) {
				return true;
			}
		}
		return false;
	}

	/** True while the user is subscribed to no provider. */
	public boolean isLimited() {
		for (NewsProvider e : entries) {
			if (e.isSubscribed()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Iterator<NewsProvider> iterator() {
		return entries.iterator();
	}
}
