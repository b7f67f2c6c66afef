package trader.tab;

/**
 * How a tool's tab window is brought to the user.
 */
public class TabPolicy {
	/** Shows the window and, when asked, the selected tab. */
	public static final TabPolicy DEFAULT = new TabPolicy();

	/**
	 * @param focusTab whether the selected tab also gets the focus
	 */
	public void activate(MultiTabFrame frame, boolean focusTab) {
		if (focusTab) {
			frame.activateTab();
		} else {
			frame.bringToFront();
		}
	}
}
