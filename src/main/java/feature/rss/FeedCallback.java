package feature.rss;

/** Handles the events of a feed. */
public interface FeedCallback {
	void handleMessage(FeedEvent event);
}
