package jcolumn;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import trader.common.tag.TimeTagLabels;

/**
 * Whether an order opens or closes a position, chosen in the cell from a combo box.
 */
class OpenCloseColumn extends Column {
	private JComponent m_editorComponent;

	OpenCloseColumn(int id) {
		super(id);
		SwingUtilities.invokeLater(new OpenCloseInitTask(this));
	}

	static JComponent createEditorComponent() {
		return new JComboBox<String>(new String[] { TimeTagLabels.OPEN.getText(), TimeTagLabels.CLOSE.getText() });
	}

	static void setEditorComponent(OpenCloseColumn column, JComponent component) {
		column.m_editorComponent = component;
	}

	static JComponent getEditorComponent(OpenCloseColumn column) {
		return column.m_editorComponent;
	}
}
