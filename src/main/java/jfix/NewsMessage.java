/*
 * Holds one news item, built either by parsing a tagged text message or from an id or timestamp
 * passed in directly. Integer.MAX_VALUE and Long.MAX_VALUE mark an absent id and an absent
 * timestamp, and equals and toString test for them. isResolution builds on isBulletinWorthy, so a
 * resolution is always also bulletin worthy.
 */
package jfix;

import javax.swing.event.HyperlinkEvent;

import jutils.StrUtil;

public class NewsMessage extends BaseSpec {
	private static final String allExchangesTag = "ALL";

	private FixNewsType type = FixNewsType.UNKNOWN_NEWS;
	private String text;
	private String exchange;
	/**
	 * Integer.MAX_VALUE means no id; hasNewsId tests for exactly this value.
	 */
	private int newsId = Integer.MAX_VALUE;
	private long timestamp = Long.MAX_VALUE;
	private String extraInfo;

	public FixNewsType getType() {
		return type;
	}
	public String getText() {
		return text;
	}
	public String getExchange() {
		return exchange;
	}
	public int getNewsId() {
		return newsId;
	}
	public String getExtraInfo() {
		return extraInfo;
	}
	public long getTimestamp() {
		return timestamp;
	}

	public boolean hasNewsId() {
		return newsId != Integer.MAX_VALUE;
	}

	public boolean handleHyperlink(HyperlinkEvent e) {
		return false;
	}

	public NewsMessage(String newsMsg) {
		TextCodec tc = TextCodec.parse(newsMsg);
		this.type = FixNewsType.get(tc.getInt( 61));
		this.text = tc.getString( 148);
		this.exchange = tc.getString( 207);
		this.newsId = tc.getInt( 6143);
	}

	/**
	 * Only the four-argument constructor sets a timestamp; the other two leave it at
	 * Long.MAX_VALUE.
	 */
	public NewsMessage(int id, FixNewsType type, String text) {
		this.text = text;
		this.newsId = id;
		this.type = type;
	}

	public NewsMessage(long ts, FixNewsType type, String text, String extraInfo) {
		this.text = text;
		this.timestamp = ts;
		this.type = type;
		this.extraInfo = extraInfo;
	}

	public boolean isBulletinWorthy() {
		if (!this.type.showInBulletinWin())
			return false;
		if (StrUtil.isBlank(this.exchange))
			return false;
		// An exchange of " all " in any case, after trimming, makes the message not bulletin
		// worthy, just as a blank one does.
		if (allExchangesTag.equalsIgnoreCase(this.exchange.trim()))
			return false;
		return true;
	}

	public boolean isResolution() {
		if (!isBulletinWorthy())
			return false;
		if (this.text == null) return false;
		String upper = this.text.toUpperCase();
		if (upper.indexOf("RESOLUTION") >= 0)
			return true;
		return false;
	}

    @Override
	public boolean equals( Object o) {
		if (o == this)
			return true;
		if (!(o instanceof NewsMessage))
			return false;
		NewsMessage msg = (NewsMessage) o;
		// Ids are compared only when both messages have one; otherwise timestamps decide. For
		// example, a message with id 5 and one built with timestamp 1000 differ (Long.MAX_VALUE
		// against 1000), while two messages with neither id nor timestamp compare equal.
		int comparison = msg.hasNewsId() ? (hasNewsId() ? (newsId == msg.newsId ? 0 : newsId < msg.newsId ? -1 : 1) : timestamp < msg.timestamp ? -1 : timestamp == msg.timestamp ? 0 : 1) : timestamp < msg.timestamp ? -1 : timestamp == msg.timestamp ? 0 : 1;
		return comparison == 0;
	}

	@Override
	public String toString() {
		// The id and the bracketed timestamp are printed only when set, and finalSEM shows the
		// result of isResolution.
		return "id : " + (newsId == Integer.MAX_VALUE ? "" : (Object) newsId) + (this.timestamp != Long.MAX_VALUE ? "[" + this.timestamp + "]" : "") + " type: " + this.type + " specifiedExch: " + this.exchange + " finalSEM: " + isResolution() + " News: " + this.text;
	}

}
