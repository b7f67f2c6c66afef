package trader.alert.table.condition;

import javax.swing.table.AbstractTableModel;

import trader.alert.data.ComparisonCondition;
import trader.alert.data.ConditionCollection;

/**
 * The table model of a list of conditions: one row for each, showing its subject, comparison
 * and value.
 */
public class ConditionModel extends AbstractTableModel {
	private static final String[] COLUMNS = { "Condition", "Operator", "Value" };

	private final ConditionContext m_context;
	private ConditionCollection m_conditions = new ConditionCollection();

	public ConditionModel(ConditionContext context) {
		m_context = context;
	}

	public boolean hasConditions() {
		return !m_conditions.isEmpty();
	}

	public ConditionCollection getConditions() {
		return m_conditions;
	}

	public void setConditions(ConditionCollection conditions) {
		m_conditions = conditions;
		fireTableDataChanged();
	}

	public void add(ComparisonCondition condition) {
		m_conditions.add(condition);
		fireTableRowsInserted(m_conditions.size() - 1, m_conditions.size() - 1);
	}

	public void remove(int row) {
		m_conditions.remove(row);
		fireTableRowsDeleted(row, row);
	}

	/** Empties the list, putting the default condition back where the context asks for it. */
	public void clear() {
		m_conditions.clear();
		if (m_context.usesDefaultCondition()) {
			m_conditions.addDefault();
		}
		fireTableDataChanged();
	}

	public void dispose() {
		for (javax.swing.event.TableModelListener listener : getTableModelListeners()) {
			removeTableModelListener(listener);
		}
	}

	@Override
	public int getRowCount() {
		return m_conditions.size();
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
		ComparisonCondition condition = m_conditions.get(row);
		switch (column) {
		case 0:
			return condition.getSubject();
		case 1:
			return condition.getOperator();
		default:
			return condition.getValue();
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column > 0;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		ComparisonCondition condition = m_conditions.get(row);
		if (column == 1) {
			m_conditions.set(row, new ComparisonCondition(condition.getSubject(), String.valueOf(value), condition.getValue()));
		} else if (column == 2) {
			Double number;
			try {
				number = value == null ? null : Double.valueOf(value.toString().trim());
			} catch (NumberFormatException e) {
				number = null;
			}
			m_conditions.set(row, new ComparisonCondition(condition.getSubject(), condition.getOperator(), number));
		}
		fireTableRowsUpdated(row, row);
	}
}
