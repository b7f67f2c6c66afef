package feature.rss;

import feature.rss.newswire.NewsSource;

import java.util.Date;

/**
 * One item of an RSS feed: its id, its description, when it was published and the channel
 * (news source) it came from.
 */
public class UserProfile {
	private final String id;
	private final String description;
	private final Date date;
	private final NewsSource channel;

	public UserProfile(String id, String description, Date date, NewsSource channel) {
		this.id = id;
		this.description = description;
		this.date = new Date(date.getTime());
		this.channel = channel;
	}

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public Date getDate() {
		return new Date(date.getTime());
	}

	public NewsSource getChannel() {
		return channel;
	}

	/** Items of a channel the user is subscribed to. */
	public boolean isSubscribed() {
		return channel.isSubscribed();
	}

	@Override
	public String toString() {
		return id + " " + channel.sourceCode();
	}
}
