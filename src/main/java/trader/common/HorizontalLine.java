package trader.common;

/**
 * A horizontal line drawn across a panel.
 */
public final class HorizontalLine {
	private HorizontalLine() {
	}

	/** How the line is drawn. */
	public enum Type {
		/** Drawn with antialiasing, so a thin line looks smooth. */
		ANTIALIZING
	}
}
