package feature.performance.scenario.ui.table;

import java.awt.Color;

import javax.swing.JTable;

import jtable.basic.ArIColumn;

/**
 * The table of a performance scenario, with one table column per column of its model. A
 * highlighted table is drawn on a pink background.
 */
public class ScenarioTable extends JTable {
	private static final long serialVersionUID = 1L;
	private static final Color PINK = new Color(255, 200, 220);

	private Color m_background;

	public ScenarioTable(ScenarioTableModel model) {
		super(model, model.getBuilder().build(ArIColumn.IdentifierMethod.MODEL_INDEX));
		getTableHeader().setReorderingAllowed(false);
	}

	@Override
	public ScenarioTableModel getModel() {
		return (ScenarioTableModel) super.getModel();
	}

	public void goPink(boolean pink) {
		if (pink) {
			if (m_background == null) {
				m_background = getBackground();
			}
			setBackground(PINK);
		} else if (m_background != null) {
			setBackground(m_background);
			m_background = null;
		}
		repaint();
	}
}
