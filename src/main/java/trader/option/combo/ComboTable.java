package trader.option.combo;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import belvalio.WindowGroup;

import pelbetec.selection.SelectionTarget;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The legs of a combo, one row each: side, ratio and contract. The rows follow the combo until
 * the table is destroyed. A pink table warns that the combo cannot be traded as it stands.
 */
public class ComboTable extends JTable implements SelectionTarget {
	private static final long serialVersionUID = 1L;
	private static final String[] COLUMNS = { "Side", "Ratio", "Contract" };

	private final OptionCombo m_combo;
	private final LegModel m_model = new LegModel();
	private final WintabCallback m_listener = new WintabCallback() {
		@Override
		public void handleEvent(ModelEvent event) {
			SwingUtilities.invokeLater(m_model::refresh);
		}
	};
	private Color m_background;

	public ComboTable(OptionCombo combo) {
		m_combo = combo;
		setModel(m_model);
		m_model.refresh();
		combo.addListener(m_listener);
	}

	/** Turns the table pink, or back to its own background. */
	public void goPink(boolean pink) {
		if (pink) {
			if (m_background == null) {
				m_background = getBackground();
			}
			setBackground(Color.PINK);
		} else if (m_background != null) {
			setBackground(m_background);
			m_background = null;
		}
	}

	/** The rows stay readable on the background: light text on a dark one. */
	@Override
	public void setBackground(Color background) {
		super.setBackground(background);
		if (background != null) {
			boolean dark = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000 < 128;
			setForeground(dark ? Color.WHITE : Color.BLACK);
		}
	}

	/** Stops following the combo. */
	public void destroy() {
		m_combo.removeListener(m_listener);
	}

	private class LegModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private List<ComboLeg> m_legs = Collections.emptyList();

		void refresh() {
			m_legs = m_combo.getLegs();
			fireTableDataChanged();
		}

		@Override
		public int getRowCount() {
			return m_legs.size();
		}

		@Override
		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			ComboLeg leg = m_legs.get(row);
			switch (column) {
			case 0:
				return leg.getSide();
			case 1:
				return Integer.valueOf(leg.getRatio());
			default:
				// an option names its expiry, strike and right after its symbol
				String info = leg.getContract().extendedInfo();
				return info.isEmpty() ? leg.getContract().getDescription() : leg.getContract().getDescription() + " " + info;
			}
		}
	}

	/** The window group of the window that shows the table. */
	@Override
	public WindowGroup getWindowGroup() {
		return WindowGroup.forComponent(this);
	}
}
