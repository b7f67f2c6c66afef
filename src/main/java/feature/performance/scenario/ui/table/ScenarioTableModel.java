package feature.performance.scenario.ui.table;

import feature.performance.scenario.model.PerformanceDataType;
import feature.performance.scenario.model.PerformanceScenarioEvent;
import feature.performance.scenario.model.PerformanceScenarioWindow;
import feature.performance.scenario.model.PerformanceValues;
import feature.performance.scenario.model.ScenarioDetails;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jtable.basic.ColumnModelBuilder;
import jtable.basic.IColumn;

/**
 * The rows of the scenario table: one per data type that the scenario's values hold, each made
 * of the type's name and its value at every scenario step.
 */
public class ScenarioTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private final PerformanceScenarioWindow m_window;
	private final ColumnModelBuilder m_builder;
	private final List<String[]> m_rows = new ArrayList<String[]>();

	public ScenarioTableModel(PerformanceScenarioWindow window, ColumnModelBuilder builder) {
		m_window = window;
		m_builder = builder;
	}

	public ColumnModelBuilder getBuilder() {
		return m_builder;
	}

	public PerformanceScenarioWindow getWindow() {
		return m_window;
	}

	/**
	 * Takes the rows from the details' values. Without values the table is empty.
	 */
	public void update(PerformanceScenarioEvent.Type type, ScenarioDetails details) {
		m_rows.clear();
		PerformanceValues values = details.getContent().getValues();
		if (values != null) {
			for (PerformanceDataType dataType : PerformanceDataType.values()) {
				String[] cells = values.getValues(dataType);
				if (cells != null) {
					String[] row = new String[cells.length + 1];
					row[0] = dataType.name();
					System.arraycopy(cells, 0, row, 1, cells.length);
					m_rows.add(row);
				}
			}
		}
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return m_rows.size();
	}

	@Override
	public int getColumnCount() {
		return m_builder.size();
	}

	@Override
	public String getColumnName(int column) {
		return m_builder.get(column).getHeaderText();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getValueAt(int row, int column) {
		IColumn<String[], String> col = m_builder.get(column);
		return col.valueOf(m_rows.get(row));
	}
}
