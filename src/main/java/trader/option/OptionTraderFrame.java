package trader.option;

import java.awt.Color;

import javax.swing.UIManager;

import trader.option.gui.OptionTraderPage;
import trader.tab.MultiTabFrame;

/**
 * A tab window that shows option trader pages.
 */
public class OptionTraderFrame extends MultiTabFrame {
	private static final long serialVersionUID = 1L;

	/** The key of the look and feel's background color for the option trader. */
	public static final String BACKGROUND_KEY = "OptionTrader.background";

	public OptionTraderFrame(String title) {
		super(title);
	}

	/** The background that the option trader pages use, or null for the default one. */
	public static Color getBackgroundColor() {
		return UIManager.getColor(BACKGROUND_KEY);
	}

	/** True while the window is active and shows an option trader page. */
	public boolean isActivePage() {
		return isActive() && getSelectedContent() instanceof OptionTraderPage;
	}
}
