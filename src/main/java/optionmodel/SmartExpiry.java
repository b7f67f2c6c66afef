package optionmodel;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import jfix.SecurityDefinition;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

/**
 * Expiry with regularity
 * 
 * Regularity is kept separate from the date itself.
 */
public class SmartExpiry implements DontObfuscate, Comparable<SmartExpiry> {

	private final Expiry m_expiry;

	private final boolean m_isRegular;
	
	public Expiry getExpiry() {
		return m_expiry;
	}
	
	public boolean isRegular() {
		return m_isRegular;
	}
	
	
	/**
	 * regularity is a separate question from the date
	 * @param yyyymmdd
	 */
	public static SmartExpiry parseRegular(String yyyymmdd) throws ParseException {
		return new SmartExpiry(new Expiry(yyyymmdd), true);
	}

	/**
	 * regularity is a separate question from the date
	 * @param yyyymmdd
	 */
	public static SmartExpiry parseIrregular(String yyyymmdd) throws ParseException {
		return new SmartExpiry(new Expiry(yyyymmdd), false);
	}

	/**
	 * The null kind
	 */
	@SuppressWarnings("unused")
	private SmartExpiry() {
		// Leaves the expiry null; compareTo and hashCode dereference it.
		this(null, false);
	}

	/**
	 * Provide date and regularity of date.
	 * 
	 * @param expiry
	 *            can be null
	 * @param isRegular
	 *            whether the date is regular
	 */
	private SmartExpiry(Expiry expiry, boolean isRegular) {
		m_expiry = expiry;
		m_isRegular = isRegular;
	}

	/**
	 * Compare first by date and then by regular.
	 * @param arg
	 */
	@Override
	public int compareTo(SmartExpiry arg) {
		// Ties on the same instant put irregular before regular.
		int dateCompare = this.m_expiry.compareTo(arg.m_expiry);
		if (dateCompare != 0) {
			return dateCompare;
		} else if (this.m_isRegular == arg.m_isRegular) {
			return 0;
		} else if (this.m_isRegular) {
			return 1;
		} else {
			return -1;
		}
	}

	@Override
	public int hashCode() {
		
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		return this.m_expiry.hashCode() + (this.m_isRegular ? 1231 : 1237);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj == this) {
			return true;
		} else if (!(obj instanceof SmartExpiry)) {
			return false;
		}
		
		SmartExpiry other = (SmartExpiry) obj;
		return ( ErrorLog.areEqual((Object) this.m_expiry, (Object) other.m_expiry) 
				&& (this.m_isRegular == other.m_isRegular) );
	}

	@Override
	public String toString() {
		return m_expiry + ", isRegular=" + m_isRegular;
	}
	
	/**
	 * Checks if date exists in set, ignoring regularity.
	 * @param allRemovedExpirations
	 */
	public boolean containsExpiry(Set<SmartExpiry> allRemovedExpirations) {
		boolean containsExpiry = false;
		// Scans instead of calling contains because set equality also compares regularity.
		// Expiry.equals ignores time of day.
		for (SmartExpiry smartExp : allRemovedExpirations) {
			if(smartExp.m_expiry.equals(this.m_expiry)) {	containsExpiry = true; break;} 
		}
		return containsExpiry;
	}

	/**
	 * Find the first expiry in the sorted list with at least the given number
	 * of days to expiry, optionally skipping irregular ones.
	 * @param minDays
	 * @param list
	 */
	public static SmartExpiry findFirstWithDaysAtLeast(int minDays, SmartExpiry[] list, boolean filterOutInRegularExp) {
		// Sorts the caller's array in place. Returns null when nothing qualifies.
		Arrays.sort(list);
		SmartExpiry originalSE = null;
		for (SmartExpiry expiry : list) {
			
			if(filterOutInRegularExp && !expiry.isRegular()){
				continue;
			}else if (expiry.getExpiry().getDaysToExpiry() >= minDays) {
				originalSE = expiry;
				break;
			}
		}
		return originalSE;
	}

	/**
	 * True if one is regular and another is irregular
	 * @param expirys Can be empty for false.
	 */
	public static boolean hasMixedRegularity(SmartExpiry[] expirys) {
		boolean hasFirst = false;
		boolean hasSecond = false;
		for (SmartExpiry expiry : expirys) {
			boolean isRegular = expiry.isRegular();
			if (isRegular) {
				hasFirst = true;
			} else {
				hasSecond = true;
			}
			if (hasFirst && hasSecond) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the date closest to the original. If the original is regular, only
	 * regular dates are considered.
	 * @param expirys
	 * @param originalSE
	 */
	public static SmartExpiry findClosest(SmartExpiry[] expirys, SmartExpiry originalSE) {
		// Sorts the caller's array in place. An irregular original considers every entry.
		Arrays.sort(expirys);
		long desiredDate = originalSE.m_expiry.getCalendar().getTimeInMillis();
		long minDifference = Long.MAX_VALUE;
		SmartExpiry closestSE = null;
		for (SmartExpiry expiry : expirys) {
			if (
				(originalSE.isRegular() && !expiry.isRegular())
			) {
				continue;
			}
			
			long difference = Math.abs(expiry.m_expiry.getCalendar().getTimeInMillis() - desiredDate);
			// Strict less-than keeps the first of equally distant candidates, which is the earlier
			// one in sorted order. Returns null for an empty array or when every entry is filtered
			// out.
			if (difference < minDifference) {
				minDifference = difference;
				closestSE = expiry;
			}
		}
		return closestSE;
	}

	/**
	 * Helps find the missing expiry name to resolve mixed expirations.
	 * 
	 * Look among available and active for a missing name.
	 * @param sd
	 */
	public static String findFirstMissingName(SecurityDefinition sd) {
		if (sd == null) {
			return null;
		}
		
		List<String> allNames = sd.getExpiryNames();
		if (allNames == null) {
			// Falls back to the default names only when the explicit list is null, not when it is
			// empty.
			allNames = sd.getDefaultExpiryNames();
		}
		if (allNames == null || allNames.isEmpty()) {
			return null;
		}
		
		List<String> activeNames = sd.getActiveExpiryNames();
		if ((activeNames == null) || activeNames.isEmpty()) {
			// With no active names, the first name counts as missing.
			return allNames.get(0);
		}
		
		for (String name : allNames) {
			if (!activeNames.contains(name)) {
				return name;
			}
		}
		return null;
	}
}
