package trader.alert.table.condition;

import javax.swing.JButton;
import javax.swing.event.TableModelListener;

import trader.alert.data.ConditionCollection;

/**
 * The buttons beside a condition table: add a condition, remove the selected one, remove all.
 */
public class ConditionToolbar {
	/** A button of the toolbar. */
	public static class Button {
		private final JButton m_button;

		Button(String text) {
			m_button = new JButton(text);
		}

		public JButton component() {
			return m_button;
		}
	}

	private final Button m_add = new Button("Add");
	private final Button m_remove = new Button("Remove");
	private final Button m_clear = new Button("Remove All");
	private final TableModelListener m_modelListener = e -> updateButtons();
	private ConditionTable m_table;

	/**
	 * @param context where the conditions are used
	 */
	public ConditionToolbar(ConditionContext context) {
		m_add.component().addActionListener(e -> model().add(ConditionCollection.createDefault()));
		m_remove.component().addActionListener(e -> {
			int row = m_table.getSelectedRow();
			if (row >= 0) {
				model().remove(row);
			}
		});
		m_clear.component().addActionListener(e -> model().clear());
	}

	public void setTable(ConditionTable table) {
		m_table = table;
		updateButtons();
	}

	public void addListeners() {
		model().addTableModelListener(m_modelListener);
	}

	public void removeListeners() {
		model().removeTableModelListener(m_modelListener);
	}

	public Button topButton() {
		return m_add;
	}

	public Button middleButton() {
		return m_remove;
	}

	public Button bottomButton() {
		return m_clear;
	}

	/** Enables remove with a selected row and remove all with any row. */
	void updateButtons() {
		if (m_table == null) {
			return;
		}
		m_remove.component().setEnabled(m_table.getSelectedRow() >= 0);
		m_clear.component().setEnabled(m_table.getRowCount() > 0);
	}

	private ConditionModel model() {
		return (ConditionModel) m_table.getModel();
	}
}
