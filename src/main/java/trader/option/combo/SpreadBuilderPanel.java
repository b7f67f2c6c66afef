package trader.option.combo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;

import feature.spreadbuilder.OptionSpreadContent;
import feature.spreadbuilder.SpreadBuilder;
import feature.spreadbuilder.SpreadBuilderState;
import feature.spreadbuilder.ui.SpreadBuilderOrderPanel;

import jclient.MarketDataContract;
import jclient.Instrument;

import jfix.OrderSide;

import pelbetec.selection.SelectionSource;

import trader.option.OptionTraderModel;

import veldaren.wintab.AbstractWintabTab;

/**
 * The spread builder tab of an option trader page: a builder on the page's underlying, shown by
 * the builder's panel with its order line. Options picked in the chain become its legs; a click
 * on the panel makes the order of the spread, which the panel's button submits.
 */
public class SpreadBuilderPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	/** The legs that the tab shows without scrolling; the page sizes the tab to them. */
	private static final int LEG_ROWS = 2;

	private final OptionTraderModel m_model;
	private final SpreadBuilderState m_state = new SpreadBuilderState(new OptionSpreadContent());
	private final SpreadBuilderOrderPanel m_panel;
	private boolean m_active;

	public SpreadBuilderPanel(OptionTraderModel model) {
		super(new BorderLayout());
		m_model = model;
		m_panel = new SpreadBuilderOrderPanel((AbstractWintabTab) null, m_state.getModel(), true);
		m_panel.setQuoteListener(m_state.getView().createQuoteListener());
		add(m_panel, BorderLayout.CENTER);
		JTable legs = getLegTable();
		legs.setPreferredScrollableViewportSize(new Dimension(legs.getPreferredScrollableViewportSize().width, legs.getRowHeight() * LEG_ROWS));
	}

	/** The legs and the order line are not squeezed: the tab is as high as they need. */
	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	public OptionTraderModel getModel() {
		return m_model;
	}

	public SpreadBuilder getSpreadBuilder() {
		return m_state.getModel();
	}

	/** The table of the legs. */
	public JTable getLegTable() {
		return (JTable) m_panel.getSelection();
	}

	/** The table that the spread's order shows in: the legs' table, whose rows make the order. */
	public JTable getOrderTable() {
		return getLegTable();
	}

	/** Starts a new spread on the instrument's underlying: the legs built before are dropped. */
	public void setInstrument(Instrument instrument) {
		MarketDataContract underlying = instrument == null ? null : instrument.getUnderlying();
		m_state.loadContracts(underlying == null ? Collections.<MarketDataContract> emptyList() : Collections.singletonList(underlying), false, null);
		getSpreadBuilder().getCombo().setContract(MarketDataContract.EMPTY);
	}

	/**
	 * Puts the option in the spread as the leg at the index, in place of a leg there: the first leg
	 * is bought and the others are sold, so that two legs make a spread.
	 */
	public void setLeg(Instrument instrument, int index) {
		if (index < 0 || !(instrument instanceof MarketDataContract)) {
			return;
		}
		List<ComboLeg> legs = getSpreadBuilder().getCombo().getLegs();
		if (index < legs.size()) {
			getSpreadBuilder().getCombo().removeLeg(legs.get(index), true);
		}
		getSpreadBuilder().insertLeg((MarketDataContract) instrument, index == 0 ? OrderSide.BUY : OrderSide.SELL, SelectionSource.DEFAULT);
	}

	/** Whether the tab is shown; the panel is drawn again when it is. */
	public void onActivate() {
		m_active = true;
		m_panel.refresh();
		repaint();
	}

	public void onDeactivate() {
		m_active = false;
	}

	public boolean isActive() {
		return m_active;
	}

	/** Drops the builder and its panel. */
	public void release() {
		m_panel.destroy();
		getSpreadBuilder().destroy();
	}
}
