package trader.common;

/**
 * The kind of a page, by name.
 */
public final class PageType {
	private final String name;

	public PageType(String name) {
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
