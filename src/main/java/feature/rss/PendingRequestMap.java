/*
 * Groups FeedRequests by URL until a feed for that URL arrives. The public methods synchronize on
 * the map, so fetch, listener and error paths cannot interleave, and getOrCreate is only reached
 * under that lock. deliverFeed removes the entry before dispatching, so each group receives one
 * feed and any later delivery for the same URL only logs a warning.
 */
package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;

import java.util.HashMap;
import java.util.Map;

import jutils.ErrorLog;

class PendingRequestMap {
	final FeedRetriever owner;

	private final Map<String, PendingRequests> pending;
	
	PendingRequestMap(FeedRetriever owner) {
		this.owner = owner;
		
		pending = new HashMap<String, PendingRequests>();
	}
	
	public synchronized void addRequest(String url, FeedRequest feedRequest) {
		PendingRequests links = getOrCreate(url);
		
		links.add(feedRequest);
	}
	
	public synchronized void deliverFeed(String url, SyndFeed feed) {
		PendingRequests deliveries = removeEntry(url);
		
		if (deliveries != null) {
			deliveries.dispatch(new FeedDeliveryCallback(this, feed));
		}
		else {
	        ErrorLog.warn("can't find links for [" + url + "]");
		}
	}
	
	public synchronized PendingRequests removeEntry(String url) {
		return pending.remove(url);
	}

	private PendingRequests getOrCreate(String url) {
		PendingRequests links = pending.get(url);
		
		if (links == null) {
			links = new PendingRequests();
	
            pending.put(url, links);
		}
		return links;
	}	
}
