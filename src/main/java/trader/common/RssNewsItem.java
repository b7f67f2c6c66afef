package trader.common;

import jfix.FixNewsType;

/**
 * One news item from an RSS feed: its body as HTML and the copyright line of its channel.
 */
class RssNewsItem {
	private final feature.rss.UserProfile feed;
	private final String id;
	private final FixNewsType type;
	private final String body;
	private final String copyright;
	private final String link;

	RssNewsItem(feature.rss.UserProfile feed, String id, FixNewsType type, String body, String copyright, String link) {
		this.feed = feed;
		this.id = id;
		this.type = type;
		this.body = body;
		this.copyright = copyright;
		this.link = link;
	}

}
