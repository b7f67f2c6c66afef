package feature.spreadscanner;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The context of a spread scanner: its configuration and the selection of its results.
 */
public class ChartContext {

	private final SpreadScannerConfig m_config;
	private final SelectionSupport m_selectionSupport = new SelectionSupport();
	private SpreadScannerContent m_content;

	public ChartContext(SpreadScannerConfig config) {
		m_config = config;
	}

	/** The configuration of the scanner, or null when it keeps none. */
	public SpreadScannerConfig getConfig() {
		return m_config;
	}

	/** The content that the scanner scans, created on the first call. */
	public synchronized SpreadScannerContent getOrMakeContent() {
		if (m_content == null) {
			m_content = new SpreadScannerContent();
		}
		return m_content;
	}

	public SelectionSupport getSelectionSupport() {
		return m_selectionSupport;
	}

	/** Follows which result row the tables of the scanner select. */
	public static class SelectionSupport {

		private final ListSelectionListener m_listener = this::onValueChanged;
		private int m_selectedIndex = -1;

		public ListSelectionListener getListSelectionListener() {
			return m_listener;
		}

		/** The index of the selected result row, or -1. */
		public int getSelectedIndex() {
			return m_selectedIndex;
		}

		private void onValueChanged(ListSelectionEvent event) {
			if (!event.getValueIsAdjusting() && event.getSource() instanceof ListSelectionModel) {
				m_selectedIndex = ((ListSelectionModel) event.getSource()).getMinSelectionIndex();
			}
		}
	}
}
