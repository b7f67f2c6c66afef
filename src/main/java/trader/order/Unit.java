package trader.order;

import java.math.BigDecimal;

/**
 * The unit in which an order amount is given.
 */
public enum Unit {
	/** A number of shares or contracts. */
	DEFAULT(""),
	/** A cash amount. */
	AMOUNT(""),
	/** A percentage of the position. */
	PERCENT("%");

	private final String m_suffix;

	Unit(String suffix) {
		m_suffix = suffix;
	}

	/** The text followed by the sign of the unit, such as "12%". */
	public static String withUnit(String text, Unit unit) {
		return text + unit.m_suffix;
	}

	/** A price quoted per a number of units other than one, such as "12.5/100". */
	public static String withUnit(String text, double priceUnit) {
		if (priceUnit == 0 || priceUnit == 1 || Double.isNaN(priceUnit)) {
			return text;
		}
		return text + "/" + BigDecimal.valueOf(priceUnit).stripTrailingZeros().toPlainString();
	}
}
