package feature.rss.newswire;

/** The kinds of newswire of the session. */
public enum NewswireType {
	NEWS,
	RESEARCH
}
