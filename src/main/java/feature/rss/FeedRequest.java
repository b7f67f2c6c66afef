package feature.rss;

import belvalio.LinkPattern;

/**
 * The request of the feed that a link pattern gives for a tag: the tag's text is put into the
 * pattern in place of {0}. A request stays enabled until it failed.
 */
public class FeedRequest implements FeedEvent {
	private final LinkPattern pattern;
	private final Tag tag;
	private volatile String error;

	public FeedRequest(LinkPattern pattern, Tag tag) {
		this.pattern = pattern;
		this.tag = tag;
	}

	/** One request per pattern and tag. */
	public static PendingRequests forTags(LinkPattern[] patterns, Tag[] tags) {
		PendingRequests requests = new PendingRequests();
		for (LinkPattern p : patterns) {
			for (Tag t : tags) {
				requests.add(new FeedRequest(p, t));
			}
		}
		return requests;
	}

	public String getUrl() {
		return pattern.getPattern().replace("{0}", tag.getValue());
	}

	public boolean isEnabled() {
		return error == null;
	}

	public void setError(String error) {
		this.error = error;
	}

	@Override
	public String toString() {
		return getUrl() + (error == null ? "" : " error: " + error);
	}
}
