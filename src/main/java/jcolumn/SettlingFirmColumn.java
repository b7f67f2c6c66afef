package jcolumn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataListener;

import feature.clearing.ClearingAccounts;

/**
 * The firm that settles the order, picked in the cell from a combo box: none (the blank entry) or
 * one of the accounts that clear trades for others, in name order. The column is the combo's
 * model; its editor is made on the Swing event thread.
 */
class SettlingFirmColumn extends Column implements ComboBoxModel<Object> {
	private final DefaultComboBoxModel<Object> m_firms = new DefaultComboBoxModel<Object>();
	private JComboBox<Object> m_editorComponent;

	SettlingFirmColumn(int id) {
		super(id);
		List<String> firms = new ArrayList<String>(ClearingAccounts.getAccounts());
		Collections.sort(firms);
		m_firms.addElement("");
		for (String firm : firms) {
			m_firms.addElement(firm);
		}
		SwingUtilities.invokeLater(new SettlingFirmInitTask(this));
	}

	static void setEditorComponent(SettlingFirmColumn column, JComboBox<Object> component) {
		column.m_editorComponent = component;
	}

	static JComboBox<Object> getEditorComponent(SettlingFirmColumn column) {
		return column.m_editorComponent;
	}

	@Override
	public int getSize() {
		return m_firms.getSize();
	}

	@Override
	public Object getElementAt(int index) {
		return m_firms.getElementAt(index);
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		m_firms.addListDataListener(l);
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		m_firms.removeListDataListener(l);
	}

	@Override
	public void setSelectedItem(Object item) {
		m_firms.setSelectedItem(item);
	}

	@Override
	public Object getSelectedItem() {
		return m_firms.getSelectedItem();
	}
}
