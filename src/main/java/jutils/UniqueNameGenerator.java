package jutils;

/**
 * Makes names that are not taken yet, from a base name and a number: "Base", "Base 2", "Base 3"...
 */
public abstract class UniqueNameGenerator {
	private final String base;
	private final int first;

	protected UniqueNameGenerator(String base, int first) {
		this.base = base;
		this.first = first;
	}

	public abstract boolean exists(String name);

	/** The base itself when free, else the base with the first free number from first on. */
	public String next() {
		if (!exists(base)) {
			return base;
		}
		for (int i = Math.max(2, first);; i++) {
			String name = base + " " + i;
			if (!exists(name)) {
				return name;
			}
		}
	}
}
