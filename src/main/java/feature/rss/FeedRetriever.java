/*
 * Fetches RSS feeds over HTTP with the ROME fetcher and hands each result to every FeedRequest
 * waiting on that URL. fetch records the request in a PendingRequestMap keyed by URL before
 * retrieving. The FeedEventListener registered in the constructor then calls storeFeed or
 * loadCached, and both deliver through that map to the ServiceContext. After stopListening
 * detaches the listener, no further results are delivered.
 */
package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.fetcher.FeedFetcher;
import com.sun.syndication.fetcher.FetcherListener;
import com.sun.syndication.fetcher.impl.FeedFetcherCache;
import com.sun.syndication.fetcher.impl.HashMapFeedInfoCache;
import com.sun.syndication.fetcher.impl.HttpURLFeedFetcher;
import com.sun.syndication.fetcher.impl.SyndFeedInfo;

import java.net.MalformedURLException;
import java.net.URL;

import feature.rss.reuters.ReutersHelper;

import jclient.AppContext;

import jutils.ErrorLog;

public class FeedRetriever {
	final ServiceContext context; 
	
    private final FeedFetcherCache infoCache;
    private final FeedFetcher fetcher;
    private final PendingRequestMap store;
    private final FetcherListener listener;
	
	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	public FeedRetriever(ServiceContext context) {
		this.context = context;
		
        // getInstance returns ROME's process-wide cache, so this feed info is shared with every
        // other user of that cache.
        infoCache = HashMapFeedInfoCache.getInstance();
        fetcher = new HttpURLFeedFetcher(infoCache);
        store = new PendingRequestMap(this);
        listener = new FeedEventListener(this);

        fetcher.addFetcherEventListener(listener);
	}

	public void stopListening() {
        fetcher.removeFetcherEventListener(listener);
	}

	public void fetch(FeedRequest req) throws FeedException {

        // Disabled requests are skipped, with no error and no delivery.
        if (req.isEnabled()) {
	        String url = req.getUrl();
	        // The request is stored before retrieval because the listener's events look the URL up
	        // in this map, so the entry must already exist when they arrive.
	        store.addRequest(url, req);
	        try {
	        	if (getClient().logging().isVerbose()) {
					ErrorLog.log("Retrieve news from " + url);
	        	}
	            fetcher.retrieveFeed(new URL(url));
	        } catch (Exception e) {
        		if (!ReutersHelper.isQuiet()) {
        			ErrorLog.log("failed to read url [" + url + "] reason:" + e.toString());
        		}
        		// On failure the error is kept on the request. The whole entry for the URL is
        		// dropped, including other requests waiting on the same URL.
        		req.setError(e.toString());
	            store.removeEntry(url);
	            throw new FeedException(e);	            
	        }	        
        }    
	}
	
	void registerFeedInfo(FeedRequest req) {
		try {
	        ((HashMapFeedInfoCache)infoCache).setFeedInfo(new URL(req.getUrl()), new SyndFeedInfo());
		}
		catch (MalformedURLException e) {
			ErrorLog.error(e);
		}
	}

	void storeFeed(String feedUrl, SyndFeed feed) {
        store.deliverFeed(feedUrl, feed);
	}
	
	void loadCached(String feedUrl) {
      try {
        SyndFeedInfo info = infoCache.getFeedInfo(new URL(feedUrl));
        // With no cached info there is nothing to deliver, so the waiting requests are discarded.
        if (info != null) {
            SyndFeed feed = info.getSyndFeed();
            store.deliverFeed(feedUrl, feed);
        } else {
            store.removeEntry(feedUrl);
        }
      } catch (Exception e) {
          ErrorLog.error(e);
          store.removeEntry(feedUrl);
      }		
	}
	

}
