package feature.rss.newswire;

/**
 * Supplies the contracts whose news a newswire shows.
 */
public interface NewsContractsSupplier {
	/** Which contracts a newswire page follows. */
	enum Mode {
		/** The contracts it was opened for. */
		MULTI,
		/** The contracts that pass the page's filter. */
		FILTERED
	}
}
