package feature.probabilitylab.model;

import feature.probabilitylab.ProbLabView;

import javax.swing.SwingUtilities;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The calculation of one strategy row of the lab: while the handle is open, the row follows the
 * lab's session and is shown again on each change of the session.
 */
public class CalculationHandle implements WintabCallback {
	private final ProbLabView m_row;
	private final PdfSessionState m_source;
	private volatile boolean m_closed;

	public CalculationHandle(ProbLabView row, PdfSessionState source) {
		m_row = row;
		m_source = source;
		if (source != null) {
			source.addListener(this);
			if (source.getData().getMarketPdf() != null) {
				SwingUtilities.invokeLater(this::showPoints);
			}
		}
	}

	/**
	 * Once the session holds a market density, the row's points under it are known: the row's
	 * table hears of the row again.
	 */
	private void showPoints() {
		if (!m_closed && m_source.getData().getMarketPdf() != null) {
			m_row.updateMode(m_row.getModel().getLabViewMode());
		}
	}

	@Override
	public void onChange(ModelEvent event) {
		if (!m_closed) {
			m_row.refreshView();
			showPoints();
		}
	}

	/** Stops following the session. */
	public void close() {
		m_closed = true;
		if (m_source != null) {
			m_source.removeListener(this);
		}
	}
}
