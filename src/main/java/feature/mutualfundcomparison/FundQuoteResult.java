package feature.mutualfundcomparison;

/**
 * The answer to a fund quote request: the fund's price, the metrics of its direct, ETF and hybrid
 * comparisons, and the texts to show for the ETF and hybrid comparisons or for an error.
 */
public class FundQuoteResult {
	private final double price;
	private final ComparisonMetrics metrics;
	private final ComparisonMetrics secondMetrics;
	private final ComparisonMetrics thirdMetrics;
	private final String etfText;
	private final String hybridText;
	private final String errorText;

	public FundQuoteResult(double price, ComparisonMetrics metrics, ComparisonMetrics secondMetrics,
			ComparisonMetrics thirdMetrics, String etfText, String hybridText, String errorText) {
		this.price = price;
		this.metrics = metrics;
		this.secondMetrics = secondMetrics;
		this.thirdMetrics = thirdMetrics;
		this.etfText = etfText;
		this.hybridText = hybridText;
		this.errorText = errorText;
	}

	public double getPrice() {
		return price;
	}

	public ComparisonMetrics getMetrics() {
		return metrics;
	}

	public ComparisonMetrics getSecondMetrics() {
		return secondMetrics;
	}

	public ComparisonMetrics getThirdMetrics() {
		return thirdMetrics;
	}

	public String getEtfText() {
		return etfText;
	}

	public String getHybridText() {
		return hybridText;
	}

	public boolean hasError() {
		return errorText != null && !errorText.isEmpty();
	}

	public String getErrorText() {
		return errorText;
	}
}
