/*
 * Supplies a column selector with labels, a theme and small badges that mark sorted or filtered
 * columns. The badge table is built once in the constructor from the given columns and config
 * store, so it reflects sorts and filters as they were then. getBadgeCount and getBadge read that
 * table by column id and badge position. Labels are each column's display name.
 */
package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import jcolumn.Column;
import jcolumn.Columns;

import jtable.basic.ClientTableModel;

import jutils.IconKind;

import scanner.filter.AbstractFilter;
import scanner.sidecar.ScannerConfigStore;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

import trader.common.FontUtil;
import trader.common.ActionKeys;
import trader.common.tag.TimeTagLabels;

public class VehicleSelectorHeaders implements SelectorModel {
	private static final String sortLabel = "Sort";
	private static final String filterLabel = "Filter";
	
	private static final Color darkColor = new Color(0x49, 0x49, 0x48);
	private static final Color lightColor = new Color(0xc5, 0xc4, 0xc4);
	private final Columns columns;
	
	public Columns getColumns() {
		return this.columns;
	}
	
	private final ScannerConfigStore sortFilter;
	/**
	 * Maps each column id to a map from badge position to the "Sort" or "Filter" marker.
	 */
	private final Map<Integer, Map<Integer, String>> badges;
	private final SelectorTheme style;

	public VehicleSelectorHeaders(AbstractTemplate template, Columns columns, ScannerConfigStore filters) {
		this.columns = columns;
		this.sortFilter = filters;
		// sortFilter and columns must be assigned before this call, because buildBadges reads both
		// of them.
		this.badges = buildBadges();
		this.style = createStyle();
	}

	private SelectorTheme createStyle() {
		SelectorTheme style = new SelectorTheme();
		style.setBackground(IconKind.SELECTOR_BACKGROUND);
		style.setSeparatorColor(lightColor);
		style.setHeaderBackground(IconKind.SELECTOR_BACKGROUND);
		style.setDisabledForeground(Color.LIGHT_GRAY);
		style.setForeground(darkColor);
		style.setSelectedForeground(Color.WHITE);
		style.setExpandedIcon(ActionKeys.EXPANDED.icon());
		style.setCollapsedIcon(ActionKeys.COLLAPSED.icon());
		style.setCellInsets(new Insets(2, 0, 2, 0));
		style.setShowSeparators(false);
		return style;
	}

	@Override
	public Component getBadge(ListSelectorModelItem cell, int item) {
		// The cell id must belong to one of the columns. Any other id gives a null map, and the
		// lookup on the next line then throws a NullPointerException.
		Map<Integer, String> cellBadges = this.badges.get(new Integer(cell.getId()));
		// A position with no badge gives a null label, so the method returns null.
		String label = cellBadges.get(new Integer(item));
		if(filterLabel.equals(label)) {
			return filterBadge();
		} else if(sortLabel.equals(label)) {
			return sortBadge();
		} 
		return null;
	}
	
	private Component filterBadge() {
		return createBadge("F", TimeTagLabels.FILTER_APPLIED.text());
	}
	
	private Component sortBadge() {
		return createBadge("S", TimeTagLabels.SORT_APPLIED.text());
	}
	
	private Component createBadge(String text, String tooltip) {
		JLabel lab = new JLabel(text);
		lab.setFont(FontUtil.resize(lab.getFont(), -3));
		lab.setForeground(IconKind.SECONDARY_TEXT);
		lab.setOpaque(false);
		lab.setToolTipText(tooltip);
		lab.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
		return lab;
	}
	
	@Override
	public int getBadgeCount(ListSelectorModelItem cell) {
		Integer id = new Integer(cell.getId());
		// The result is 0, 1 or 2. It is never null-safe for ids outside the columns.
		return this.badges.get(id).size();
	}

	private Map<Integer, Map<Integer, String>> buildBadges() {
		Map<Integer, Map<Integer, String>> badges = new HashMap<Integer, Map<Integer, String>>();
		for(Column column : this.columns) {
			Map<Integer, String> rowMap = new HashMap<Integer, String>();
			Integer id = column.getId();
			// Positions are handed out in order, so a sort badge always takes slot 0. A filter
			// badge takes slot 1 after a sort, otherwise slot 0. For example, a sorted and
			// filtered column maps to {0: Sort, 1: Filter}, and a column that is only filtered
			// maps to {0: Filter}.
			int index = 0;
			// Check if the column has an active sort.
			if (!sortFilter.getSorts(column.getId()).isEmpty()) {
				rowMap.put(
					new Integer(index++),
					sortLabel);
			}
			// Check if a filter applies to the column
			AbstractFilter filter = sortFilter.getFilter(column.getId());
			if (filter != null) {
				rowMap.put(
					new Integer(index++),
					filterLabel);
			}
			// Every column gets an entry, even an empty one, so columns without badges report a
			// count of 0.
			badges.put(id, rowMap);
		}
		return badges;
	}
	
	@Override
	public String getLabel(ListSelectorModelItem cell, Object source) {
		Column column = this.columns.getById(Integer.valueOf(cell.getId()).intValue());
		// Passes no table model, and the source argument is never used.
		return column.getDisplayName((ClientTableModel) null);
	}

	@Override
	public SelectorTheme getTheme() {
		return this.style;
	}
}
