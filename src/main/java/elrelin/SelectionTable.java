package elrelin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * The table of a contract selection dialog: one row for each definition, with its symbol,
 * description, type, exchange, currency and expiry. A double click on a row tells the dialog that
 * its definition was chosen.
 */
public class SelectionTable extends JTable
{
	private static final ActionTag[] COLUMNS = { TimeTagLabels.SYMBOL, TimeTagLabels.DESCRIPTION, TimeTagLabels.SEC_TYPE,
			TimeTagLabels.EXCHANGE, TimeTagLabels.CURRENCY, TimeTagLabels.EXPIRY };

	private final ContractSelectionDialog m_dialog;
	private final List<SecDef> m_rows = new ArrayList<SecDef>();

	public SelectionTable(ContractSelectionDialog dialog)
	{
		m_dialog = dialog;
		setModel(new RowModel());
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0)
					m_dialog.onEvent(new TableEvent(EventTypes.CONTRACT_CHOSEN, m_rows.get(convertRowIndexToModel(row))));
			}
		});
	}

	/** Shows the definitions in place of the rows shown so far; the list itself is not kept. */
	public void setRows(SecDefList rows)
	{
		m_rows.clear();
		if (rows != null)
			m_rows.addAll(rows);
		((RowModel)getModel()).fireTableDataChanged();
	}

	public void setSingleSelect(boolean singleSelect)
	{
		setSelectionMode(singleSelect ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/** The definitions of the selected rows, in the order shown. */
	public SecDefList getSelectedDefs()
	{
		SecDefList result = new SecDefList();
		for (int row : getSelectedRows())
			result.add(m_rows.get(convertRowIndexToModel(row)));
		return result;
	}

	private class RowModel extends AbstractTableModel
	{
		@Override
		public int getRowCount()
		{
			return m_rows.size();
		}

		@Override
		public int getColumnCount()
		{
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column)
		{
			return COLUMNS[column].getText();
		}

		@Override
		public Object getValueAt(int row, int column)
		{
			SecDef def = m_rows.get(row);
			switch (column)
			{
			case 0:
				return def.getSymbol();
			case 1:
				return def.getDescription();
			case 2:
				return def.getSecType() != null ? def.getSecType().getDisplayName() : null;
			case 3:
				return def.getExchange();
			case 4:
				return def.getCurrency();
			default:
				return def.getExpiry();
			}
		}
	}
}
