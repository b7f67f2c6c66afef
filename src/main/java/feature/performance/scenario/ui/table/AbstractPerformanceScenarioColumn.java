package feature.performance.scenario.ui.table;

import feature.performance.scenario.PerformanceScenarioType;
import feature.performance.scenario.model.PerformanceScenarioWindow;

import jcolumn.IndexedColumn;

import jtable.basic.IColumn;

/**
 * A column of the scenario table. A row is the row's cells: its name, then one value per
 * scenario step; the column shows the cell at its model index.
 */
public abstract class AbstractPerformanceScenarioColumn implements IColumn<String[], String>, IndexedColumn {
	private final int m_modelIndex;
	private String m_headerText = "";
	private boolean m_shown = true;

	protected AbstractPerformanceScenarioColumn(int modelIndex) {
		m_modelIndex = modelIndex;
	}

	/** Sets the header of the column for the kind of scenario that the window shows. */
	public abstract void update(PerformanceScenarioWindow window, PerformanceScenarioType type);

	protected void setHeaderText(String headerText) {
		m_headerText = headerText;
	}

	@Override
	public String getHeaderText() {
		return m_headerText;
	}

	@Override
	public int getModelIndex() {
		return m_modelIndex;
	}

	@Override
	public boolean shown() {
		return m_shown;
	}

	@Override
	public void setShown(boolean shown) {
		m_shown = shown;
	}

	@Override
	public String valueOf(String[] row) {
		return row != null && m_modelIndex < row.length ? row[m_modelIndex] : null;
	}
}
