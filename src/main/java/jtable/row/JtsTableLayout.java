/*
 * Column layout that is itself the ordered list of all columns, shown or hidden, and also serves
 * them as a Swing list model. getShownColumns builds a fresh list of the non-null shown columns on
 * each call. updateTableListeners pushes that list to every registered table panel, with the
 * auto-resize mode set by the fit-to-window flag. Columns are found by list position for toggling
 * and moving, and by model index for showing and hiding.
 */
package jtable.row;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JTable;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import jcolumn.ColumnListModel;
import jcolumn.IndexedColumn;

import talrenex.LayoutHolder;

import jtable.basic.BasicTablePanel;
import jtable.basic.ColumnModelBuilder;
import jtable.basic.IColumn;
import jtable.basic.ShowableColumn;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;
import jxmlable.Xmlizable;

/**
 * Ordered list of table columns that is stored as xml and pushes
 * its shown columns to the registered tables.
 */
public abstract class JtsTableLayout extends ColumnModelBuilder implements ColumnListModel,Cloneable,DontObfuscate,ListOfXmlables<IColumn>,LayoutHolder  {

	/**
	 * Created lazily on the first addTableListener; null means no table was ever registered.
	 */
	private transient CopyOnWriteArraySet<BasicTablePanel> listeners;
	
	/**
	 * Raw list of Swing list-data listeners; fireContentsChanged copies it before dispatch.
	 */
	private final transient ArrayList listDataListeners = new ArrayList();
	
	@Xmlizable
	private boolean m_fitColumnsToWindow = true;
	
	public boolean isFitColumnsToWindow() {
		return m_fitColumnsToWindow;
	}

	public void setFitColumnsToWindow(boolean fitColumnsToWindow) {
		m_fitColumnsToWindow = fitColumnsToWindow;
	}

	/** All columns of the layout, shown or not, in layout order. */
	@Override
	public List<IColumn> getColumns() {
		return this;
	}

	/**
	 * Builds the list of non-null shown columns in layout order.
	 */
	public ColumnModelBuilder getShownColumns() {
		ColumnModelBuilder m = new ColumnModelBuilder();
		for (int i = 0; i < size(); i++) {
			IColumn col = getColumn(i);
			if (col != null) {
				final boolean shown = col.shown();
				if (shown) {
					m.add(col);
				}
			}
		}
		return m;
	}

	public void addTableListener(BasicTablePanel v) {
		CopyOnWriteArraySet<BasicTablePanel> listenerSet = listeners;
		if(listenerSet == null)
			listenerSet = listeners = new CopyOnWriteArraySet<BasicTablePanel>();
		listenerSet.add(v);
	}
	
	public void removeTableListener(BasicTablePanel v) {
		CopyOnWriteArraySet<BasicTablePanel> listenerSet = listeners;
		if(listenerSet == null)
			return;
		listenerSet.remove(v);
	}

	public void moveColumn(IColumn c, int to) {
	  // to is a position among the shown columns, and the column found there marks where c goes in
	  // the full list.
	  final ColumnModelBuilder shownColumns = getShownColumns();
      final IColumn colAtPos = shownColumns.get(to);

      shownColumns.remove(c);
      shownColumns.add(to,c);
      
	  // The index is taken before c is removed, so moving right lands c after the target. Example:
	  // in [A, B, C], moveColumn(A, 2) finds target C at 2; removing A gives [B, C], and adding at
	  // 2 gives [B, C, A].
	  int hiddenPos = indexOf(colAtPos);
	  remove(c);
	  add(hiddenPos,c);
	}

	@Override
	public void updateTableListeners() {
		if(listeners==null)
			return;
		ColumnModelBuilder shownColumns = getShownColumns();
		Iterator<BasicTablePanel> it = listeners.iterator();
		while (it.hasNext()) {
			BasicTablePanel tablePanel = it.next();
			// Spacing is read before setColumns and set again after, so the panel keeps the
			// spacing it had.
			Dimension intercellSpacing = tablePanel.getIntercellSpacing();
			tablePanel.setColumns(shownColumns);
			tablePanel.setIntercellSpacing(intercellSpacing);
			tablePanel.setAutoResizeMode(getAutoResizeMode());
		}
	}

	public int getAutoResizeMode() {
		return m_fitColumnsToWindow ? JTable.AUTO_RESIZE_ALL_COLUMNS : JTable.AUTO_RESIZE_OFF;
	}

	@Override
	public final Class<IColumn> getElementClass() {
		return null;
	}

	@Override
	public Object getElementTemplate() {
		return null;
	}

	/** Hides a shown column or shows a hidden one.
	 */
	@Override
	public void toggleColumn(int position) {
		IColumn col = getColumn(position);
		boolean shown = col.shown();
		col.setShown(!shown);
	}

	@Override
	public boolean moveColumnLeft(int position) {
		if (position == 0) {
			return false;
		}
		// Removing and re-inserting one slot earlier swaps the column with its left neighbour;
		// position 2 moves to 1.
		add(position - 1, remove(position));
		return true;
	}

	@Override
	public boolean moveColumnRight(int position) {
		// The last column has no right neighbour, so nothing moves and false is returned.
		if (position == size() - 1) {
			return false;
		}
		add(position + 1, remove(position));
		return true;
	}

	@Override
	public int getSize() {
		return size();
	}

	@Override
	public Object getElementAt(int index) {
		return get(index);
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		listDataListeners.add(l);
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		listDataListeners.remove(l);
	}

	protected void fireContentsChanged(int index0, int index1) {
		ListDataEvent ev = new ListDataEvent(this,
			ListDataEvent.CONTENTS_CHANGED, index0, index1);

		// Dispatching from an array copy lets a listener add or remove listeners without
		// disturbing this loop.
		Object[] ls = listDataListeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			((ListDataListener)ls[i]).contentsChanged(ev);
		}
	}

	//+ Setters
	public void setColumnShown(IColumn col, boolean shown) {
		col.setShown(shown);
	}

	@Override
	public boolean setColumnShown(int modelColIndex, boolean shown) {
		IColumn col = getColumnByIndex(modelColIndex);
		// False when no column has that model index or the column is already in the requested
		// state; true only after a change.
		if(col == null || shown == col.shown())
			return false;
		col.setShown(shown);
		return true;
	}

	//- Setters

	public boolean isColumnShown(int j) {
		IColumn col = getColumnByIndex(j);
		if(col == null)
			return false;
		return col.shown();
	}

	public IColumn getColumnByIndex(int j) {
		// Linear scan by model index, not by list position, returning the first match or null.
		// Non-indexed columns are logged as warnings and skipped, and a null entry triggers a
		// trace of the whole layout.
		Iterator<IColumn> it = iterator();
		while(it.hasNext()) {
			final IColumn o = it.next();
			if (o instanceof IndexedColumn) {
				if(((IndexedColumn) o).getModelIndex() != j)
					continue;
				return o;
			} else if(o != null) {
				ErrorLog.warn("Unexpected column type " + o.getClass());
			} else {
				ErrorLog.trace(dumpLayout(">>> Dump for BAD Layout "));
			}
		}
		return null;
	}

	public JtsTableLayout copy() {
		JtsTableLayout me = (JtsTableLayout) clone();

		// deep copy
		for (int i = 0; i < me.getSize(); i++) {
			final Object entry = me.get(i);
			try {
				if (entry instanceof ShowableColumn) {
					me.set(i, (IColumn) ((ShowableColumn)entry).clone());
				}
			} catch (Exception cnse) {
				ErrorLog.logException(cnse);
			}
		}

		return me;
	}

	private String dumpLayout(String msg) {
		// Writes msg, then the layout name, then one [modelIndex, header] entry per column.
		StringBuffer sb = new StringBuffer(msg);
		sb.append(getName());
		sb.append(": ");
		Iterator i = iterator();
		while (i.hasNext()) {
			IColumn o = (IColumn) i.next();
			sb.append("[");
			if (o == null) {
				sb.append("NULL");
				continue;
			}
			if (o instanceof IndexedColumn) {
				sb.append(((IndexedColumn) o).getModelIndex()).append(", ");
			}
			sb.append(o.getHeaderText());
			sb.append("]");
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dumpLayout("");
	}
}
