package feature.mutualfundcomparison;

/**
 * The metrics of one comparison of funds: the conids of the funds compared.
 */
public class ComparisonMetrics {
	private final int[] ids;

	public ComparisonMetrics(int[] ids) {
		this.ids = ids.clone();
	}

	/** The conids of the compared funds, the requested fund first. */
	public int[] getIds() {
		return ids.clone();
	}
}
