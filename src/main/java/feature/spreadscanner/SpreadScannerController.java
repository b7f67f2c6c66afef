package feature.spreadscanner;

import feature.spreadscanner.filter.SpreadScannerFilterModel;

import javax.swing.JComponent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Runs the content of a spread scanner tab: the page of its results in their table, which is the
 * tab's view, and the scans of its underlying. A new underlying in the context's data model starts
 * a scan; the results of the scan before are dropped.
 */
public class SpreadScannerController {

	private final SpreadScannerWindow m_window;
	private final SpreadScannerPageModel m_resultModel;
	private final SpreadScannerTablePanel m_tablePanel;
	private final SpreadScannerFilterModel m_filterModel;
	private final WintabCallback m_contractListener = new WintabCallback() {
		@Override
		public void onEvent(ModelEvent event) {
			scan();
		}
	};

	public SpreadScannerController(SpreadScannerWindow window) {
		m_window = window;
		SpreadScannerContext context = window.getOwner();
		m_resultModel = new SpreadScannerPageModel(context.getConfig());
		m_tablePanel = new SpreadScannerTablePanel(context, m_resultModel);
		m_filterModel = new SpreadScannerFilterModel(context.getConfig());
		context.getDataModel().addListener(m_contractListener);
		window.setMainComponent(m_tablePanel);
	}

	public SpreadScannerPageModel getResultModel() {
		return m_resultModel;
	}

	public SpreadScannerTablePanel getTablePanel() {
		return m_tablePanel;
	}

	public JComponent getComponent() {
		return m_tablePanel;
	}

	public SpreadScannerFilterModel getFilterModel() {
		return m_filterModel;
	}

	/** A tab made with its underlying already known scans it at once. */
	public void activate(boolean creation) {
		if (creation && m_window.getOwner().getOrMakeContent().getUnderlying() != null) {
			scan();
		}
	}

	/** Shows the results again. */
	public void refresh() {
		m_tablePanel.refresh();
	}

	/** Scans the underlying of the content anew. */
	public void scan() {
		m_resultModel.clearRows();
		m_tablePanel.refresh();
		new SpreadScanner(m_window.getOwner(), m_resultModel, m_tablePanel).scan();
	}

	public void destroy() {
		m_window.getOwner().getDataModel().removeListener(m_contractListener);
	}
}
