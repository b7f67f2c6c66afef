package jcolumn;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Predefined layouts that are looked up by key.
 */
public final class LayoutRegistry {
	private static final Map<String, BaseColumnSpec> SPECS = new LinkedHashMap<String, BaseColumnSpec>();

	public static final BaseColumnSpec MUTUAL_FUND_COMPARISON = register(new BaseColumnSpec("Mutual Fund Comparison", false));

	private LayoutRegistry() {
	}

	private static BaseColumnSpec register(BaseColumnSpec spec) {
		SPECS.put(spec.getKey(), spec);
		return spec;
	}

	/** The shared layout with the key, or null for an unknown key. */
	public static Layout getLayout(String key) {
		BaseColumnSpec spec = SPECS.get(key);
		return spec == null ? null : spec.getLayout();
	}
}
