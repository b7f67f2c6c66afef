/*
 * Hands a fetched feed to the retriever's ServiceContext for each dispatched FeedRequest and
 * ignores events of any other type.
 */
package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;

class FeedDeliveryCallback implements FeedCallback {
	final PendingRequestMap owner;
	final SyndFeed feed;

	FeedDeliveryCallback(PendingRequestMap owner, SyndFeed feed) {
		this.owner = owner;
		this.feed = feed;
	}

	@Override
	public void handleMessage(FeedEvent event) {
		if (!(event instanceof FeedRequest)) {
			return;
		}

		FeedRequest req = (FeedRequest) event;

		owner.owner.context.onFeed(req, feed);
	}
}
