package feature.volatilitylab.base;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * Picks the range of contracts around the price of the underlying: the range is three standard
 * deviations of the price's move until the last of the expiries.
 */
final class ContractSelector {
	private static final DateTimeFormatter EXPIRY_FORMAT = DateTimeFormatter.BASIC_ISO_DATE;
	private static final double DAYS_PER_YEAR = 365.0;

	private ContractSelector() {
	}

	/**
	 * The part of the price that three standard deviations of an annual volatility span until the
	 * latest of the expiries (yyyyMMdd), a day at the least; a year when none of them is a date.
	 * At most 1, so that the bottom of the range stays at or above zero.
	 */
	static double computeSigmaBound(double volatility, List<String> expiries) {
		LocalDate today = LocalDate.now();
		long days = -1;
		for (String expiry : expiries) {
			try {
				days = Math.max(days, Math.max(1, ChronoUnit.DAYS.between(today, LocalDate.parse(expiry.trim(), EXPIRY_FORMAT))));
			} catch (DateTimeParseException | NullPointerException e) {
				// not a date: it sets no horizon
			}
		}
		double years = days > 0 ? days / DAYS_PER_YEAR : 1.0;
		return Math.min(1.0, 3 * volatility * Math.sqrt(years));
	}
}
