/*
 * Looks up a fixed text for three known reject reason names; any other input, including null,
 * yields null.
 */
package jfix;

import java.util.HashMap;

public class RejectReasonMapper {
	
	private static final HashMap REASONS = new HashMap();
	
	static {
		REASONS.put("PriceOutOfRange", "Price_out_of_range");
		REASONS.put("LimitPriceViolation", "Limit_price_violation");
		REASONS.put("TradeThrough", "Trade_through");
	}
	
	public static String lookup(String bdatsReject) {
		return (String)REASONS.get(bdatsReject);
	}

}
