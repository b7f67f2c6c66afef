/*
 * Maps fetcher events onto FeedRetriever. A retrieved feed is delivered, an unchanged feed is
 * served from the cache, polls are ignored and unknown event types are traced.
 */
package feature.rss;

import com.sun.syndication.fetcher.FetcherEvent;
import com.sun.syndication.fetcher.FetcherListener;

import jutils.ErrorLog;

 class FeedEventListener implements FetcherListener {
	final FeedRetriever owner;
	
	FeedEventListener(final FeedRetriever owner) {
		this.owner = owner;
	}
		
	public void fetcherEvent(FetcherEvent event) {
	    String eventType = event.getEventType();
	    if (FetcherEvent.EVENT_TYPE_FEED_POLLED.equals(eventType)) {
	        // nothing to do
	    } else if (FetcherEvent.EVENT_TYPE_FEED_RETRIEVED.equals(eventType)) {
	    	owner.storeFeed(event.getUrlString(), event.getFeed());
	    } else if (FetcherEvent.EVENT_TYPE_FEED_UNCHANGED.equals(eventType)) {
	    	// An unchanged feed arrives with no new body, so the last cached copy is delivered
	    	// instead.
	    	owner.loadCached(event.getUrlString());
	    } else {
	        ErrorLog.trace("unrecognized event [" + eventType + "]");
	    }
	}

}
