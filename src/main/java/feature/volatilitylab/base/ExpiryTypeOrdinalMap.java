/*
 * The static block fills ordinalMap by each constant's ordinal: ALL_EXPIRY gets 1, NEXT_N_MONTH
 * gets 2 and CUSTOM gets 3.
 */
package feature.volatilitylab.base;

// Maps expiry types to switch case indexes.
class ExpiryTypeOrdinalMap {
	/**
	 * Sized to the enum's constant count at run time, and unassigned slots stay 0. If a named
	 * constant is absent at run time, the NoSuchFieldError is caught, so its slot stays 0 and
	 * class loading does not fail.
	 */
	static final int[] ordinalMap = new int[OptionExpiresSetting.ExpiryType.values().length];

	static {
		try {
			ordinalMap[OptionExpiresSetting.ExpiryType.ALL_EXPIRY.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[OptionExpiresSetting.ExpiryType.NEXT_N_MONTH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[OptionExpiresSetting.ExpiryType.CUSTOM.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	
}
