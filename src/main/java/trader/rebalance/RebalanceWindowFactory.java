package trader.rebalance;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;
import trader.common.factory.WindowFactory;

/**
 * Makes the rebalance window, the one window of its kind; it fills a window slot once it has one.
 */
public class RebalanceWindowFactory implements WindowFactory {
	private SecondaryWindowSlot m_slot;

	/** The slot of the window, or null while the tool has none. */
	@Override
	public SecondaryWindowSlot getSlot() {
		return m_slot;
	}

	public void setSlot(SecondaryWindowSlot slot) {
		m_slot = slot;
	}

	/** Opens the rebalance window in the slot; the window is one, whatever the view number. */
	@Override
	public void createWindow(int newViewNum, WindowConfiguration oldViewWindowConfig, SecondaryWindowSlot windowSlot) {
		m_slot = windowSlot;
		RebalanceModule.open();
	}
}
