package trader.option.gui;

/**
 * Marks the label's empty selection a while after its text changed, once it is still empty.
 */
class BackgroundRefreshTask implements Runnable {
	final SelectionLabel m_label;

	BackgroundRefreshTask(SelectionLabel label) {
		m_label = label;
	}

	@Override
	public void run() {
		SelectionLabel.refresh(m_label);
	}
}
