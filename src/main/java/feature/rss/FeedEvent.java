package feature.rss;

/**
 * Something that happened to a feed and that the feed callbacks are told of.
 */
public interface FeedEvent {
}
