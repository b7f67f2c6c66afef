/*
 * Builds the Sort popup menu. It has four families: continuous, absolute continuous, basic and
 * absolute. Each family has an ascending and a descending menu, and each of those holds a
 * this-group item and an all-groups item. The two continuous families appear only when extended
 * sort is enabled, but every item is registered either way. updateForColumn refreshes all
 * registered items against a table and column, then hides the descending menus for
 * single-description columns.
 */
package trader.qx;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import jclient.CustomTable;
import jclient.popup.SortItem;
import jclient.popup.SortMenuItem;
import jclient.popup.SortSubMenu;
import jclient.popup.SortType;
import jclient.AppContext;

import jcolumn.Column;
import jcolumn.ContractSingleDescColumn;
import jcolumn.SortIcons;

import veldaren.menu.MenuFactory;

import trader.common.tag.Tags;

public class SortMenu extends JMenu {

	/**
	 * Holds 21 entries: the deactivate item, the four family sub-menus and their 16 leaf items.
	 */
	private final List<SortItem> sortItems = new ArrayList<>();
	/**
	 * The four descending menus are fields because updateForColumn toggles their visibility; the
	 * ascending menus are locals since they are never hidden.
	 */
	private final JMenu continuousDescMenu;
	private final JMenu absContinuousDescMenu;
	private final JMenu descendingMenu;
	private final JMenu absDescendingMenu;

	public SortMenu() {
		super(Tags.SORT.getText());

		// Each family sub-menu gets a label tag and the ascending sort type of its family.
		final SortSubMenu continuousMenu = new SortSubMenu(Tags.SORT_CONTINUOUS, SortType.ASCENDING_CONTINUOUS);
		final JMenu continuousAscendingMenu = new JMenu(Tags.ASCENDING.getText());
		// Across the menus, the first icon argument is true on ascending menus and the second is
		// true on the absolute families.
		continuousAscendingMenu.setIcon(SortIcons.icon(true, false));
		// Each direction offers two scopes, THIS_GROUP and ALL_GROUP, combined with the
		// direction's sort type.
		final SortMenuItem continuousAscendingThisRowGroupMenuItem = new SortMenuItem(SortType.ASCENDING_CONTINUOUS, SortType.THIS_GROUP);
		final SortMenuItem continuousAscendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ASCENDING_CONTINUOUS, SortType.ALL_GROUP);
		continuousAscendingMenu.add(continuousAscendingThisRowGroupMenuItem);
		continuousAscendingMenu.add(continuousAscendingAllRowGroupsMenuItem);
		continuousDescMenu = new JMenu(Tags.DESCENDING.getText());
		continuousDescMenu.setIcon(SortIcons.icon(false, false));
		final SortMenuItem continuousDescendingThisRowGroupMenuItem = new SortMenuItem(SortType.DESCENDING_CONTINUOUS, SortType.THIS_GROUP);
		final SortMenuItem continuousDescendingAllRowGroupsMenuItem = new SortMenuItem(SortType.DESCENDING_CONTINUOUS, SortType.ALL_GROUP);
		continuousDescMenu.add(continuousDescendingThisRowGroupMenuItem);
		continuousDescMenu.add(continuousDescendingAllRowGroupsMenuItem);
		continuousMenu.add(continuousAscendingMenu);
		continuousMenu.add(continuousDescMenu);

		// Same shape as the continuous family, using the absolute continuous sort types.
		final SortSubMenu absoluteContinuousMenu = new SortSubMenu(Tags.SORT_ABS_CONTINUOUS, SortType.ABS_ASCENDING_CONTINUOUS);
		final JMenu absContinuousAscendingMenu = new JMenu(Tags.ASCENDING.getText());
		absContinuousAscendingMenu.setIcon(SortIcons.icon(true, true));
		final SortMenuItem absContinuousAscendingThisRowGroupMenuItem = new SortMenuItem(SortType.ABS_ASCENDING_CONTINUOUS, SortType.THIS_GROUP);
		final SortMenuItem absContinuousAscendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ABS_ASCENDING_CONTINUOUS, SortType.ALL_GROUP);
		absContinuousAscendingMenu.add(absContinuousAscendingThisRowGroupMenuItem);
		absContinuousAscendingMenu.add(absContinuousAscendingAllRowGroupsMenuItem);
		absContinuousDescMenu = new JMenu(Tags.DESCENDING.getText());
		absContinuousDescMenu.setIcon(SortIcons.icon(false, true));
		final SortMenuItem absContinuousDescendingThisRowGroupMenuItem = new SortMenuItem(SortType.ABS_DESCENDING_CONTINUOUS, SortType.THIS_GROUP);
		final SortMenuItem absContinuousDescendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ABS_DESCENDING_CONTINUOUS, SortType.ALL_GROUP);
		absContinuousDescMenu.add(absContinuousDescendingThisRowGroupMenuItem);
		absContinuousDescMenu.add(absContinuousDescendingAllRowGroupsMenuItem);
		absoluteContinuousMenu.add(absContinuousAscendingMenu);
		absoluteContinuousMenu.add(absContinuousDescMenu);

		// Same shape, using the plain ASCENDING and DESCENDING types.
		final SortSubMenu basicMenu = new SortSubMenu(Tags.SORT_BASIC, SortType.ASCENDING);
		final JMenu ascendingMenu = new JMenu(Tags.ASCENDING.getText());
		ascendingMenu.setIcon(SortIcons.icon(true, false));
		final SortMenuItem ascendingThisRowGroupMenuItem = new SortMenuItem(SortType.ASCENDING, SortType.THIS_GROUP);
		final SortMenuItem ascendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ASCENDING, SortType.ALL_GROUP);
		ascendingMenu.add(ascendingThisRowGroupMenuItem);
		ascendingMenu.add(ascendingAllRowGroupsMenuItem);
		descendingMenu = new JMenu(Tags.DESCENDING.getText());
		descendingMenu.setIcon(SortIcons.icon(false, false));
		final SortMenuItem descendingThisRowGroupMenuItem = new SortMenuItem(SortType.DESCENDING, SortType.THIS_GROUP);
		final SortMenuItem descendingAllRowGroupsMenuItem = new SortMenuItem(SortType.DESCENDING, SortType.ALL_GROUP);
		descendingMenu.add(descendingThisRowGroupMenuItem);
		descendingMenu.add(descendingAllRowGroupsMenuItem);
		basicMenu.add(ascendingMenu);
		basicMenu.add(descendingMenu);

		// Same shape, using the ABS_ASCENDING and ABS_DESCENDING types under the SORT_ABS tag.
		final SortSubMenu fullMenu = new SortSubMenu(Tags.SORT_ABS, SortType.ABS_ASCENDING);
		final JMenu absoluteAscendingMenu = new JMenu(Tags.ASCENDING.getText());
		absoluteAscendingMenu.setIcon(SortIcons.icon(true, true));
		final SortMenuItem absoluteAscendingThisRowGroupMenuItem = new SortMenuItem(SortType.ABS_ASCENDING, SortType.THIS_GROUP);
		final SortMenuItem absoluteAscendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ABS_ASCENDING, SortType.ALL_GROUP);
		absoluteAscendingMenu.add(absoluteAscendingThisRowGroupMenuItem);
		absoluteAscendingMenu.add(absoluteAscendingAllRowGroupsMenuItem);
		absDescendingMenu = new JMenu(Tags.DESCENDING.getText());
		absDescendingMenu.setIcon(SortIcons.icon(false, true));
		final SortMenuItem absoluteDescendingThisRowGroupMenuItem = new SortMenuItem(SortType.ABS_DESCENDING, SortType.THIS_GROUP);
		final SortMenuItem absoluteDescendingAllRowGroupsMenuItem = new SortMenuItem(SortType.ABS_DESCENDING, SortType.ALL_GROUP);
		absDescendingMenu.add(absoluteDescendingThisRowGroupMenuItem);
		absDescendingMenu.add(absoluteDescendingAllRowGroupsMenuItem);
		fullMenu.add(absoluteAscendingMenu);
		fullMenu.add(absDescendingMenu);

		// The setting is read once, when the menu is built; this instance keeps the same layout
		// afterwards.
		if(AppContext.getInstance().getSettings().isExtendedSortEnabled()) {

			add(MenuFactory.header(Tags.CONTINUOUS_HEADER.getText()));
			add(continuousMenu);
			add(absoluteContinuousMenu);

		}

		// The basic header and both non-continuous families are always added.
		add(MenuFactory.header(Tags.BASIC_HEADER.getText()));
		add(basicMenu);
		add(fullMenu);

		addSeparator();

		// This item takes only a sort type, with no direction or group scope, and sits below the
		// separator.
		final SortMenuItem deactivateSortMenuItem = new SortMenuItem(SortType.DEACTIVATE_SORT);
		add(deactivateSortMenuItem);

		// The continuous items are registered even when they are not added to the menu, so
		// updateForColumn still updates them.
		sortItems.add(deactivateSortMenuItem);
		sortItems.add(continuousMenu);
		sortItems.add(continuousAscendingThisRowGroupMenuItem);
		sortItems.add(continuousAscendingAllRowGroupsMenuItem);
		sortItems.add(continuousDescendingThisRowGroupMenuItem);
		sortItems.add(continuousDescendingAllRowGroupsMenuItem);
		sortItems.add(absoluteContinuousMenu);
		sortItems.add(absContinuousAscendingThisRowGroupMenuItem);
		sortItems.add(absContinuousAscendingAllRowGroupsMenuItem);
		sortItems.add(absContinuousDescendingThisRowGroupMenuItem);
		sortItems.add(absContinuousDescendingAllRowGroupsMenuItem);
		sortItems.add(basicMenu);
		sortItems.add(ascendingThisRowGroupMenuItem);
		sortItems.add(ascendingAllRowGroupsMenuItem);
		sortItems.add(descendingThisRowGroupMenuItem);
		sortItems.add(descendingAllRowGroupsMenuItem);
		sortItems.add(fullMenu);
		sortItems.add(absoluteAscendingThisRowGroupMenuItem);
		sortItems.add(absoluteAscendingAllRowGroupsMenuItem);
		sortItems.add(absoluteDescendingThisRowGroupMenuItem);
		sortItems.add(absoluteDescendingAllRowGroupsMenuItem);

	}

	public void updateForColumn(final CustomTable table, final Column column) {
		for(final SortItem item : sortItems) {
			// Each item receives the table and column, so state is refreshed before visibility is
			// changed.
			item.update(table, column);
		}
		// descending entries are hidden for single description columns
		final boolean condition = column instanceof ContractSingleDescColumn;
		// Only the descending menus are toggled; ascending menus and deactivate stay visible for
		// every column.
		this.continuousDescMenu.setVisible(!condition);
		this.absContinuousDescMenu.setVisible(!condition);
		this.descendingMenu.setVisible(!condition);
		this.absDescendingMenu.setVisible(!condition);
	}

}
