package feature.rss;

/**
 * Told of what a feed delivers: its items and the events of the item's profile. A sink
 * overrides the calls it wants.
 */
public interface FeedEventSink {
	default void onItem(String title, String detail) {
	}

	default void onProfileEvent(String eventMessage, String lineData) {
	}
}
