package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;

/** Receives the feeds that the requests asked for. */
public interface ServiceContext {
	void onFeed(FeedRequest request, SyndFeed feed);
}
