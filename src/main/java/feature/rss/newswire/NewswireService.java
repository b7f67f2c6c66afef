package feature.rss.newswire;

import java.util.Collections;

/**
 * The session's newswire service: the news providers it knows. It is available once it has
 * providers.
 */
public class NewswireService {
	private volatile NewsSources sources = new NewsSources(Collections.<NewsProvider>emptyList());

	public NewsSources getSources() {
		return sources;
	}

	public void setSources(NewsSources sources) {
		this.sources = sources;
	}

	public boolean isAvailable() {
		return sources.iterator().hasNext();
	}
}
