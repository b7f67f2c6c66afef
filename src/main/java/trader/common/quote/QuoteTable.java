package trader.common.quote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import jclient.MarketDataContract;

import pelbetec.selection.SelectableTable;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionProvider;

import trader.common.ActivityTable;
import trader.common.data.table.DataRow;

/**
 * The table of a trading page: quotes, details or activity rows. Its layout popup lets the user
 * hide and show columns; rows can be dragged to other views once drag support is on.
 */
public class QuoteTable extends JTable implements ActivityTable, SelectableTable {
	private static final long serialVersionUID = 1L;

	private final List<TableColumn> m_columns = new ArrayList<>();
	private JScrollPane m_scrollPane;

	public QuoteTable(TableModel model) {
		super(model);
		setFillsViewportHeight(true);
	}

	/** The scroll pane that shows the table, made on first use. */
	@Override
	public JComponent getComponent() {
		if (m_scrollPane == null) {
			m_scrollPane = new JScrollPane(this);
		}
		return m_scrollPane;
	}

	@Override
	public QuoteTable getTable() {
		return this;
	}

	/** The contracts of the selected rows; rows without a contract are left out. */
	@Override
	public SelectedItem[] getSelections(SelectionProvider provider) {
		if (!(getModel() instanceof QuoteModel)) {
			return new SelectedItem[0];
		}
		QuoteModel model = (QuoteModel) getModel();
		List<SelectedItem> items = new ArrayList<>();
		for (int viewRow : getSelectedRows()) {
			DataRow row = model.getRow(convertRowIndexToModel(viewRow));
			MarketDataContract contract = row.getContract();
			if (!MarketDataContract.isEmpty(contract)) {
				SelectedItem item = new SelectedItem(contract, null, provider);
				item.setRow(row);
				items.add(item);
			}
		}
		return items.toArray(new SelectedItem[0]);
	}

	/** Lets the user drag the selected rows to other views. */
	public void initDragSupport() {
		setDragEnabled(true);
	}

	/** Shows, on a popup click, a menu with a check item for each column of the table. */
	public MouseListener layoutPopupAdapter() {
		return new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showLayoutPopup(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				showLayoutPopup(e);
			}
		};
	}

	private void showLayoutPopup(MouseEvent e) {
		if (!e.isPopupTrigger()) {
			return;
		}
		if (m_columns.isEmpty()) {
			for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
				m_columns.add(getColumnModel().getColumn(i));
			}
		}
		JPopupMenu menu = new JPopupMenu();
		for (TableColumn column : m_columns) {
			JCheckBoxMenuItem item = new JCheckBoxMenuItem(String.valueOf(column.getHeaderValue()), isShown(column));
			item.addActionListener(event -> setShown(column, item.isSelected()));
			menu.add(item);
		}
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	private boolean isShown(TableColumn column) {
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			if (getColumnModel().getColumn(i) == column) {
				return true;
			}
		}
		return false;
	}

	/** Hides or shows the column; a shown column goes back to its place among the others. */
	private void setShown(TableColumn column, boolean shown) {
		if (shown == isShown(column) || (!shown && getColumnModel().getColumnCount() == 1)) {
			return;
		}
		if (!shown) {
			getColumnModel().removeColumn(column);
			return;
		}
		getColumnModel().addColumn(column);
		int target = 0;
		for (TableColumn c : m_columns) {
			if (c == column) {
				break;
			}
			if (isShown(c)) {
				target++;
			}
		}
		getColumnModel().moveColumn(getColumnModel().getColumnCount() - 1, target);
	}
}
