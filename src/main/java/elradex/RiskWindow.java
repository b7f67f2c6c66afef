package elradex;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import ia.jalvatra.JalvaTra;

/**
 * The window of the risk feed's portfolios.
 */
class RiskWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	private final transient JalvaTra feed;

	RiskWindow(JalvaTra feed) {
		super("Risk Navigator");
		this.feed = feed;
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		setSize(800, 600);
	}

	@Override
	public String toString() {
		return getTitle() + " " + feed;
	}
}
