package feature.probabilitylab;

import com.ib.chart.probabilitylab.gui.SpreadAnalyzerPanel;

import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.PositionSelection;
import feature.probabilitylab.positions.PositionsHost;

import jclient.MarketDataContract;

/**
 * Links a spread analyzer panel to the session of a lab: the positions that the panel's analyses
 * take into account, the session's own selection when none are given, and the contract that they
 * are weighted against, none when null.
 */
public class LinkedModel {
	private final PdfSessionState m_model;
	private final PositionsHost m_positions;
	private final MarketDataContract m_referenceContract;

	/**
	 * @param view the panel that the link is made for; it follows the session once it is given this
	 *        link
	 */
	public LinkedModel(SpreadAnalyzerPanel view, PdfSessionState model, PositionsHost positions, MarketDataContract referenceContract) {
		m_model = model;
		m_positions = positions != null ? positions : new PositionSelection(model);
		m_referenceContract = referenceContract;
	}

	public PdfSessionState getModel() {
		return m_model;
	}

	public PositionsHost getPositions() {
		return m_positions;
	}

	public MarketDataContract getReferenceContract() {
		return m_referenceContract;
	}
}
