package trader.common;

/**
 * The kind of a tab, by name.
 */
public final class TabType {
	private final String name;

	public TabType(String name) {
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
