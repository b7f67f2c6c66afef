package feature.probabilitylab.model;

import feature.probabilitylab.ProbLabView;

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
		}
	}

	@Override
	public void onChange(ModelEvent event) {
		if (!m_closed) {
			m_row.refreshView();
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
