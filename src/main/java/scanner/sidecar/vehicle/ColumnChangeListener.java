/*
 * Keeps two column lists in step as columns are removed, added or moved: the jcolumn Layout's
 * columns and the settings panel's template columns. Template lists are never changed in place;
 * each edit goes to a copy that is then set back on the template. Removal and addition also repack
 * the enclosing sidecar window to fit the new set.
 */
package scanner.sidecar.vehicle;

import javax.swing.SwingUtilities;

import jcolumn.Layout;

import veldaren.sidecar.SidecarWindow;

import scanner.Column;
import scanner.Columns;
import scanner.DisplayType;

class ColumnChangeListener implements ColumnEditListener {
	final Layout layout;
	final ColumnSettingsPanel host;
	final ColumnContext context;

	ColumnChangeListener(ColumnSettingsPanel owner, Layout adapter, ColumnContext ctx) {
		host = owner;
		layout = adapter;
		context = ctx;
	}
	@Override
	public void columnRemoved(int columnId) {
		layout.getColumns().remove(layout.getColumns().findById(columnId));
		// A sort column pointing at the removed id is cleared rather than left referring to a
		// column that no longer exists.
		if (host.getTemplate().getSortColumn() != null && host.getTemplate().getSortColumn().getId() == columnId) {
			host.getTemplate().setSortColumn(null);
		}
		final Columns groupCols = host.getTemplate().getGroupColumns();
		if (groupCols != null) {
			Columns groups = host.getTemplate().getGroupColumns().copy();
			for (Column groupCol : host.getTemplate().getGroupColumns()) {
				if (groupCol.getId() == columnId) {
					groups.removeById(columnId);
				}
			}
			// The group columns are set back only when the copy actually lost a column, so a
			// removal unrelated to grouping leaves them untouched.
			if (groups.size() != host.getTemplate().getGroupColumns().size()) {
				host.getTemplate().setGroupColumns(groups);
			}
		}
		Columns table = host.getTemplate().getColumns().copy();
		table.removeById(columnId);
		host.getTemplate().setColumns(table);

		// getWindowAncestor gives null while the panel is not in a window, hence the check; the
		// cast expects any ancestor to be a SidecarWindow.
		SidecarWindow window = (SidecarWindow)SwingUtilities.getWindowAncestor(host);
		if (window != null) {
			window.pack();
		}
	}

	@Override
	public void columnAdded(int columnId, int index, DisplayType flags) {
		jcolumn.Column columnNew = host.getAvailableColumns().findById(columnId);
		layout.getColumns().add(columnNew);
		layout.getColumns().move(columnNew, index);
		Columns table = host.getTemplate().getColumns().copy();
		Column sortCol = new Column(columnId);
		// A column the context treats as fixed is added disabled, whatever display type the caller
		// passed.
		if (context.isFixed(sortCol)) {
			sortCol.setDisplayType(DisplayType.DISABLED);
		} else {
			sortCol.setDisplayType(flags);
		}
		table.add(sortCol);
		table.moveColumn(sortCol, index);
		host.getTemplate().setColumns(table);

		SidecarWindow window = (SidecarWindow)SwingUtilities.getWindowAncestor(host);
		if (window != null) {
			window.pack();
		}
	}

	@Override
	public void columnMoved(int columnId, int targetIndex) {
		jcolumn.Column col = layout.getColumns().findById(columnId);
		layout.getColumns().move(col, targetIndex);
		// The layout column and the template column move to the same target index, keeping both
		// orders alike.
		Columns sortCols = host.getTemplate().getColumns().copy();
		sortCols.move(columnId, targetIndex);
		host.getTemplate().setColumns(sortCols);
	}
}
