package feature.rss.newswire;

import java.awt.Dimension;

/** The layout of the top news window. */
public final class TopNewsLayout {
	private static final Dimension DEFAULT_SIZE = new Dimension(640, 480);

	private TopNewsLayout() {
	}

	public static Dimension getDefaultSize() {
		return new Dimension(DEFAULT_SIZE);
	}
}
