package trader.option.combo;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import jclient.Contract2;
import jclient.Instrument;

import trader.option.OptionTraderModel;

/**
 * The spread builder tab of an option trader page: the legs of the spread being built on the
 * page's instrument, and the order that the legs make.
 */
public class SpreadBuilderPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final OptionTraderModel m_model;
	private final DefaultTableModel m_legs = new DefaultTableModel(new Object[] { "Leg", "Instrument", "Ratio" }, 0);
	private final DefaultTableModel m_order = new DefaultTableModel(new Object[] { "Underlying", "Legs", "Spread" }, 1);
	private final JTable m_legTable = new JTable(m_legs);
	private final JTable m_orderTable = new JTable(m_order);
	private Instrument m_instrument;
	private boolean m_active;

	public SpreadBuilderPanel(OptionTraderModel model) {
		super(new GridLayout(2, 1));
		m_model = model;
		add(new JScrollPane(m_legTable));
		JPanel order = new JPanel(new BorderLayout());
		order.add(new JScrollPane(m_orderTable), BorderLayout.CENTER);
		add(order);
		updateOrder();
	}

	public JTable getLegTable() {
		return m_legTable;
	}

	public JTable getOrderTable() {
		return m_orderTable;
	}

	/** Starts a new spread on the instrument: the legs built before are dropped. */
	public void setInstrument(Instrument instrument) {
		m_instrument = instrument;
		m_legs.setRowCount(0);
		updateOrder();
	}

	/** Puts the instrument in the leg at the index, adding empty legs before it when needed. */
	public void setLeg(Instrument instrument, int index) {
		if (index < 0) {
			return;
		}
		while (m_legs.getRowCount() <= index) {
			m_legs.addRow(new Object[] { m_legs.getRowCount() + 1, "", 0 });
		}
		m_legs.setValueAt(String.valueOf(instrument), index, 1);
		m_legs.setValueAt(1, index, 2);
		updateOrder();
	}

	/** Whether the tab is shown; the order line is brought up to date when it is again. */
	public void onActivate() {
		m_active = true;
		updateOrder();
	}

	public void onDeactivate() {
		m_active = false;
	}

	public boolean isActive() {
		return m_active;
	}

	/** Drops the legs. */
	public void release() {
		m_legs.setRowCount(0);
		m_instrument = null;
	}

	private void updateOrder() {
		Contract2 underlying = m_instrument == null ? null : m_instrument.getUnderlying();
		StringBuilder spread = new StringBuilder();
		for (int row = 0; row < m_legs.getRowCount(); row++) {
			Object leg = m_legs.getValueAt(row, 1);
			if (leg != null && !"".equals(leg)) {
				spread.append(spread.length() == 0 ? "" : " / ").append(leg);
			}
		}
		m_order.setValueAt(underlying == null ? m_model.getDisplayName() : underlying.getSymbol(), 0, 0);
		m_order.setValueAt(m_legs.getRowCount(), 0, 1);
		m_order.setValueAt(spread.toString(), 0, 2);
	}
}
