package feature.rss;

import belvalio.LinkPattern;

/** Receives the link patterns of the news feeds. */
public interface LinkPatternCallback {
	void onLinkPatternsLoaded(LinkPattern[] links);
}
