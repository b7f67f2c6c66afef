package trader.common;

/**
 * A colour style, by name.
 */
public final class Style {
	private final String name;

	public Style(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
