package jutils;

/**
 * Makes a name from a base that is not rejected: the base itself, or else the base with a suffix
 * and, if needed, a number ("Copy", "Copy mod", "Copy mod 2"). With a forced suffix the base alone
 * is never used. The name is cut to the maximum length.
 */
public abstract class NameGenerator {
	private final String base;
	private final int maxLength;
	private String suffix = "";
	private boolean forceSuffix;

	protected NameGenerator(String base, int maxLength) {
		this.base = ErrorLog.nullToEmpty(base);
		this.maxLength = maxLength;
	}

	public abstract boolean isRejected(String name);

	public void setSuffix(String suffix) {
		this.suffix = ErrorLog.nullToEmpty(suffix);
	}

	public void setForceSuffix(boolean forceSuffix) {
		this.forceSuffix = forceSuffix;
	}

	protected String getBase() {
		return base;
	}

	protected int getMaxLength() {
		return maxLength;
	}

	public String generate() {
		if (!forceSuffix && !isRejected(fit(base, ""))) {
			return fit(base, "");
		}
		String withSuffix = suffix.isEmpty() ? "" : " " + suffix;
		if (!suffix.isEmpty() && !isRejected(fit(base, withSuffix))) {
			return fit(base, withSuffix);
		}
		for (int i = 2;; i++) {
			String name = fit(base, withSuffix + " " + i);
			if (!isRejected(name)) {
				return name;
			}
		}
	}

	/** The base cut so that base and ending fit the maximum length. */
	private String fit(String text, String ending) {
		int room = Math.max(0, maxLength - ending.length());
		return (text.length() > room ? text.substring(0, room) : text) + ending;
	}
}
