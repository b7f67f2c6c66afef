/*
 * Expiry interval with inclusive bounds, compared by calendar millisecond. Ranges are built from
 * two expiries, parsed from strings, or spanned over an array or collection of expiries.
 */
package feature.derivatives;

import java.util.Collection;

import elrelin.StrikedItem;

import jutils.ErrorLog;

import optionmodel.Expiry;

/**
 * Class to specify a range of expiries.
 */
public class ExpiryRange {
	/** Singleton instance for a range that matches anything */
	public static final ExpiryRange ALL = new AllExpiryRange(Expiry.EMPTY_EXPIRY, Expiry.EMPTY_EXPIRY);

	/** Earliest expiry to accept. Null matches nothing. */
	private final Expiry earliest;
	public Expiry getEarliest() {
		return earliest;
	}

	/** Latest expiry to accept. Null matches nothing. */
	private final Expiry latest;
	public Expiry getLatest() {
		return latest;
	}

	public ExpiryRange(Expiry earliest, Expiry latest) {
		this.earliest = earliest;
		this.latest = latest;
	}

	/**
	 * An unparseable string leaves that bound null instead of throwing, so the range then includes
	 * nothing.
	 */
	public ExpiryRange(String earliest, String latest) {
		this.earliest = parseExpiry(earliest);
		this.latest = parseExpiry(latest);
	}

	/**
	 * Any exception from the Expiry constructor is logged and turned into null.
	 */
	private static Expiry parseExpiry(String exp) {
		Expiry expiry;
		try {
			expiry = new Expiry(exp);
		} catch (Exception e) {
			ErrorLog.logError("Could not parse expiry " + exp, e);
			expiry = null;
		}
		return expiry;
	}

	/**
	 * Returns a range holding a single expiry, or null (not ALL) when the string cannot be parsed.
	 */
	public static ExpiryRange fromString(String exp) {
		final Expiry expiry = parseExpiry(exp);
		return expiry != null ? new ExpiryRange(expiry, expiry) : null;
	}

	public static ExpiryRange rangeOfExpiries(Expiry[] expiries) {
		Expiry earliest;
		Expiry latest;
		// An empty array gives ALL rather than a range with no bounds.
		if (expiries.length <= 0) {
			return ALL;
		}
		// Seeded from the first element, so the loop starts at index 1; expiries A before B before
		// C, given as B, A, C, span A to C.
		earliest = latest = expiries[0];
		for (int i = 1; i < expiries.length; ++i) {
			if (expiries[i].isBefore(earliest)) {
				earliest = expiries[i];
			}
			if (expiries[i].isAfter(latest)) {
				latest = expiries[i];
			}
		}
		return new ExpiryRange(earliest, latest);
	}

	public boolean includes(ContractSpec features) {
		// Both bounds are inclusive; a null bound makes the result false before the contract's
		// expiry is read.
		return earliest != null && earliest.getCalendar().getTimeInMillis() <= features.getExpiry().getCalendar().getTimeInMillis() && latest != null && latest.getCalendar().getTimeInMillis() >= features.getExpiry().getCalendar().getTimeInMillis();
	}

	public static ExpiryRange rangeOfItems(Collection<? extends StrikedItem> items) {
		Expiry earliest;
		Expiry latest;
		if (items.size() <= 0) {
			return ALL;
		}
		// Both seeds take the first item's expiry; the loop then rechecks that item without
		// effect.
		earliest = items.iterator().next().getExpiry();
		latest = items.iterator().next().getExpiry();
		for (final StrikedItem option : items) {
			if (option.getExpiry().isBefore(earliest)) {
				earliest = option.getExpiry();
			}
			if (option.getExpiry().isAfter(latest)) {
				latest = option.getExpiry();
			}
		}
		return new ExpiryRange(earliest, latest);
	}

}
