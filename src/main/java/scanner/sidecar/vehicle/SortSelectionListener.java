/*
 * Action listener on a sort combo box that rewrites the template's columns. It copies the active
 * columns, clears all sorting, builds a sort list from the chosen SortType and sets it on this
 * listener's column, then stores the copy on the template and notifies. Choosing BOTH also clears
 * the chart column and strips chart settings.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import veldaren.SelectionComboBox;

import scanner.Column;
import scanner.Columns;

class SortSelectionListener implements ActionListener {

	final HighlightHost owner;
	final Column column;
	final ColumnContext panel;
	final SelectionComboBox sortCombo;


	SortSelectionListener(HighlightHost detailsPanel, ColumnContext columnPanel, SelectionComboBox sortCombo, Column column) {
		owner = detailsPanel;
		this.panel = columnPanel;
		this.sortCombo = sortCombo;
		this.column = column;
	}

	@Override
	public void actionPerformed(ActionEvent event) {

		int flag = SidecarFilterPanel.flag;
		Columns activeColumns = panel.getTemplate().getColumns();
		SortType sort = (SortType) sortCombo.getSelectedItem();

		// Works on a copy so the template's columns stay unchanged until setColumns replaces them
		// in one step.
		Columns newList = activeColumns.copy();
		newList.clearSort();
		ScannerSortList srtableList = new ScannerSortList();
		// BOTH takes the host's whole sort list, NO_SORT leaves the list empty, and any other type
		// takes the host's entry for that type.
		if (SortType.BOTH.equals(sort)) {
			srtableList.addAll(HighlightHost.getSortList(owner));
		} else if (!SortType.NO_SORT.equals(sort)) {
			srtableList.add(HighlightHost.getSortList(owner).forType(sort));
		}

		if (sort == SortType.BOTH) {
			// With BOTH, a set chart column is cleared, and columns with an inside chart lose it.
			if (panel.getTemplate().getChartColumn() != null) {
				panel.getTemplate().setChartColumn((Column) null);
				Iterator insideIterator = newList.iterator();
				while (insideIterator.hasNext()) {
					Column next = (Column) insideIterator.next();
					if (next.getChartSettings().isEnableInsideChart()) {
						next.setChartSettings(next.getChartSettings().withoutInsideChart());
					}
					if (flag != 0) {
						break;
					}
				}
			}

			Iterator iterator = newList.iterator();
			while (iterator.hasNext()) {
				Column next = (Column) iterator.next();
				// Columns with a line chart also get withoutInsideChart applied, whether or not a
				// chart column was set.
				if (next.getChartSettings().isEnableLineChart()) {
					next.setChartSettings(next.getChartSettings().withoutInsideChart());
				}
				if (flag != 0) {
					break;
				}
			}
		}

		// The column is looked up by key in the copy, so the sort list lands on the column inside
		// the new list.
		Column sortedColumn = newList.getColumn(column.getKey());
		sortedColumn.setSortList(srtableList);
		panel.getTemplate().setColumns(newList);
		panel.getTemplate().notifyChanged(false);
	}

}
