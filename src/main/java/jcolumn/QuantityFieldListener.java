package jcolumn;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

import veldaren.QuantityTextField;

/**
 * Selects the whole quantity of the currency quantity field when the field gains the focus, so
 * that typing replaces it.
 */
class QuantityFieldListener implements FocusListener {
	private final FxQuantityColumn m_column;

	QuantityFieldListener(Runnable setup, FxQuantityColumn column) {
		m_column = column;
	}

	@Override
	public void focusGained(FocusEvent e) {
		QuantityTextField field = FxQuantityColumn.getQuantityField(m_column);
		if (field != null) {
			SwingUtilities.invokeLater(field::selectAll);
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
	}
}
