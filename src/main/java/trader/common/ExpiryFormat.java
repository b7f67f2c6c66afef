package trader.common;

import java.text.DateFormatSymbols;
import java.util.Locale;

import jfix.SecurityInfo;

/**
 * Formats expiries for contract descriptions: a day as "JUN21'24", a month as "JUN'24".
 */
public final class ExpiryFormat {
	private static final String[] MONTHS = new DateFormatSymbols(Locale.US).getShortMonths();

	private ExpiryFormat() {
	}

	public static String forContract(SecurityInfo security) {
		return forDate(security.getExpiry(), null);
	}

	/**
	 * The expiry "yyyyMMdd" as a day; when there is none, the contract month "yyyyMM" as a
	 * month. Any other text is shown as it is.
	 */
	public static String forDate(String expiry, String contractMonth) {
		if (isDigits(expiry, 8)) {
			return month(expiry.substring(4, 6)) + expiry.substring(6, 8) + "'" + expiry.substring(2, 4);
		}
		String monthText = isDigits(contractMonth, 6) ? contractMonth : isDigits(expiry, 6) ? expiry : null;
		if (monthText != null) {
			return month(monthText.substring(4, 6)) + "'" + monthText.substring(2, 4);
		}
		return expiry != null ? expiry : contractMonth != null ? contractMonth : "";
	}

	private static String month(String mm) {
		int m = Integer.parseInt(mm);
		return m >= 1 && m <= 12 ? MONTHS[m - 1].toUpperCase(Locale.US) : mm;
	}

	private static boolean isDigits(String s, int length) {
		if (s == null || s.length() != length) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
