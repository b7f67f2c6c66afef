package feature.rss.newswire;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The news sources that the news windows offer, found by capability or by code.
 */
public class SourceRegistry {
	private final List<NewsSource> sources;

	public SourceRegistry(Collection<NewsSource> sources) {
		this.sources = new ArrayList<NewsSource>(sources);
	}

	public List<NewsSource> getSources(SourceCapability capability) {
		List<NewsSource> result = new ArrayList<NewsSource>();
		for (NewsSource s : sources) {
			if (s.hasCapability(capability)) {
				result.add(s);
			}
		}
		return result;
	}

	public List<NewsSource> findSources(SourceCapability capability) {
		return getSources(capability);
	}

	/** The source whose news code or source code this is; NONE when there is none. */
	public NewsSource getSource(String code) {
		for (NewsSource s : sources) {
			if (s.ccpNewsCode().equals(code) || s.sourceCode().equals(code)) {
				return s;
			}
		}
		return NewsSource.NONE;
	}
}
