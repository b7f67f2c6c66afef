package jalrotor.portfolio;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import jalrotor.PortfolioModel;

import jclient.page.TooltipIds;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.basic.RowList;

/**
 * The rows and columns of the portfolio table. The rows are kept as a tree: a row that sums
 * several accounts' positions shows those positions under it while it is expanded, when the model
 * is in tree mode. The columns fill the cells.
 */
public class PortfolioTableModel extends ClientTableModel<PortfolioRow> implements PortfolioModel
{
	private static final long serialVersionUID = 1L;

	private final List<PortfolioTableColumn> m_columns = new ArrayList<PortfolioTableColumn>();
	private final List<PortfolioRow> m_topRows = new ArrayList<PortfolioRow>();
	private boolean m_treeMode = true;
	private PortfolioTable m_table;
	private TooltipIds m_tooltipHint;

	public PortfolioTableModel(List<? extends PortfolioTableColumn> columns)
	{
		m_columns.addAll(columns);
	}

	public PortfolioTable getTable()
	{
		return m_table;
	}

	/** Notes the columns whose tooltip the page explains, and repaints the table to show it. */
	public void showTooltipHint(TooltipIds columns)
	{
		m_tooltipHint = columns;
		if (m_table != null)
			m_table.repaint();
	}

	void setTable(PortfolioTable table)
	{
		m_table = table;
	}

	public List<PortfolioTableColumn> getColumns()
	{
		return Collections.unmodifiableList(m_columns);
	}

	@Override
	public IColumn getColumn(int column, int row)
	{
		return column >= 0 && column < m_columns.size() ? m_columns.get(column) : null;
	}

	@Override
	public int getColumnCount()
	{
		return m_columns.size();
	}

	@Override
	public String getColumnName(int column)
	{
		return m_columns.get(column).getHeaderText();
	}

	public boolean isTreeMode()
	{
		return m_treeMode;
	}

	public void setTreeMode(boolean treeMode)
	{
		m_treeMode = treeMode;
		refreshRows();
	}

	@Override
	public boolean supportsTreeMode()
	{
		return true;
	}

	/** Replaces the rows by the given top rows, each with the rows it sums. */
	public void setTopRows(List<PortfolioRow> rows)
	{
		m_topRows.clear();
		m_topRows.addAll(rows);
		refreshRows();
	}

	/** Shows each top row followed, in tree mode, by the children of the expanded ones. */
	public void refreshRows()
	{
		RowList<PortfolioRow> visible = new RowList<PortfolioRow>();
		for (PortfolioRow row : m_topRows)
		{
			visible.add(row);
			if (m_treeMode && row.isExpanded())
			{
				for (PortfolioRow child : row.getChildren())
					visible.add(child);
			}
		}
		setRows(visible);
	}

	/** The index of the row among the shown rows, -1 when it is not shown. */
	public int indexOf(PortfolioRow row)
	{
		return getRows().indexOf(row);
	}

	/**
	 * Summing rows are collapsed or expanded (only in tree mode); the rows under them continue the
	 * hierarchy, the last one ending it.
	 */
	@Override
	public DrillDownState getDrillDownState(PortfolioRow row)
	{
		if (row.hasChildren())
			return !m_treeMode ? DrillDownState.NONE : row.isExpanded() ? DrillDownState.EXPANDED : DrillDownState.COLLAPSED;
		List<PortfolioRow> siblings = row.getEntries();
		if (siblings.isEmpty())
			return DrillDownState.NONE;
		return siblings.get(siblings.size() - 1) == row ? DrillDownState.EXP_LAST : DrillDownState.EXP_CONTINUE;
	}

	@Override
	public void prepareRenderer(JTable table, Component component, int row, int column, boolean selected, boolean focus)
	{
		PortfolioTableColumn col = m_columns.get(column);
		Object rowObject = getCellRow(row, column);
		if (rowObject != null)
			col.render(this, rowObject, component, selected, focus);
		adjustColors(table, component);
	}
}
