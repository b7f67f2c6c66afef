package trader.common;

/**
 * The colour styles of the light and dark themes.
 */
public final class Styles {
	private Styles() {
	}

	public static final Style LIGHT = new Style("LIGHT");
	public static final Style DARK = new Style("DARK");
}
