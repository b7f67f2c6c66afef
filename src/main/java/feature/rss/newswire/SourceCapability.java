package feature.rss.newswire;

/**
 * What a news source delivers. The code is what the settings store per source.
 */
public enum SourceCapability {
	NEWS("N"),
	MARKET_SIGNALS("M"),
	SOCIAL_SENTIMENT("S"),
	RESEARCH("R"),
	TOP_NEWS("T");

	/** The capabilities of a window that shows news only. */
	public static final SourceCapability[] NEWS_ONLY = {NEWS};

	private final String code;

	SourceCapability(String code) {
		this.code = code;
	}

	public String code() {
		return code;
	}

	/** The capability whose sources a newswire page of the mode shows. */
	public static SourceCapability getCapabilityForMode(NewsContractsSupplier.Mode mode) {
		return NEWS;
	}
}
