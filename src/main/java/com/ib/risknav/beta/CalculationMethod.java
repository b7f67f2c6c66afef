package com.ib.risknav.beta;

import com.ib.jolt.util.DontObfuscate;

/**
 * Beta calculation method as chosen in the analytics settings. It is kept in its serialized form,
 * which is what the settings store and what the risk service is sent.
 */
@DontObfuscate
public final class CalculationMethod {
	private final String	serialized;

	private CalculationMethod(final String serialized) {
		this.serialized = serialized;
	}

	/**
	 * @return the method read from its serialized form; null for a null string
	 */
	public static CalculationMethod valueOf(final String serialized) {
		return serialized == null ? null : new CalculationMethod(serialized);
	}

	public String serialize() {
		return serialized;
	}

	@Override public String toString() {
		return serialized;
	}
}
