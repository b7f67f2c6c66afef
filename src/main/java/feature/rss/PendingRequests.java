package feature.rss;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Feed requests that wait for the same answer.
 */
public class PendingRequests implements Iterable<FeedRequest> {
	private final List<FeedRequest> requests = new ArrayList<FeedRequest>();

	public synchronized void add(FeedRequest request) {
		requests.add(request);
	}

	/** Hands each request to the callback. */
	public void dispatch(FeedCallback callback) {
		for (FeedRequest r : this) {
			callback.handleMessage(r);
		}
	}

	@Override
	public synchronized Iterator<FeedRequest> iterator() {
		return new ArrayList<FeedRequest>(requests).iterator();
	}
}
