package trader.order.confirm;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * Scrolls to the end of the list once an unfolded description has been laid out.
 */
class ScrollToBottom implements Runnable {
	final FoldableDescriptionPanel panel;
	final JScrollPane scroll;

	ScrollToBottom(FoldableDescriptionPanel panel, JScrollPane scroll) {
		this.panel = panel;
		this.scroll = scroll;
	}

	@Override
	public void run() {
		JScrollBar bar = scroll.getVerticalScrollBar();
		bar.setValue(bar.getMaximum());
	}
}
