package feature.fx;

/**
 * How a price cell splits a price into its first, middle and last parts: by fixed character
 * positions of the padded price, or, in custom format, by the price increments.
 */
public class PriceDisplayConfig {
	/** Splits by the price increments, e.g. 1.23456 into "1.23", "45" and "6". */
	public static final PriceDisplayConfig DEFAULT = new PriceDisplayConfig("DECIMAL", true, 4, 6);

	private final String m_mode;
	private final boolean m_customFormat;
	private final int m_firstEnd;
	private final int m_middleEnd;

	/**
	 * @param mode the display mode of the prices, e.g. DECIMAL or FRACTION
	 * @param customFormat split by the price increments rather than by position
	 * @param firstEnd where the first part of the padded price ends
	 * @param middleEnd where the middle part ends
	 */
	public PriceDisplayConfig(String mode, boolean customFormat, int firstEnd, int middleEnd) {
		m_mode = mode;
		m_customFormat = customFormat;
		m_firstEnd = firstEnd;
		m_middleEnd = middleEnd;
	}

	public String getMode() {
		return m_mode;
	}

	public boolean isCustomFormat() {
		return m_customFormat;
	}

	public int getFirstEnd() {
		return m_firstEnd;
	}

	public int getMiddleEnd() {
		return m_middleEnd;
	}
}
