/*
 * Builds a menu of items from indexed actions and groups them so that selecting one item clears
 * the others. Each item is stored in a list at its action's index, so it can later be selected by
 * position or by text. resetMenu replaces the group and empties the list before the parent
 * rebuilds the menu, and that rebuild fills both again through createMenuItem. The group and the
 * list are created lazily by their getters.
 */
package com.ib.chart.settings.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;

import com.ib.chart.action.IndexedAction;

import jutils.ActionMenuItem;
import jutils.ChartLog;
import jutils.ChartLogWriter.DebugArea;
import jutils.ErrorLog;
import trader.action.ActionController;
import trader.action.ActionHandler;
import trader.action.ActionMenu;

 public class SettingsActionMenu extends ActionMenu {

	/**
	 * @return the buttonGroup
	 */
	protected ButtonGroup getButtonGroup() {
		if( !SettingsPanelBase.checkFlag){
		  // Created on first use, so a menu that never built any items still returns a usable
		  // group.
		  if (buttonGroup == null) {
		    this.buttonGroup = new ButtonGroup();
		  }
		}
		return buttonGroup;
	}

	/**
	 * @return the menuItems
	 */
	protected List<JMenuItem> getMenuItems() {
		if( !SettingsPanelBase.checkFlag){
		  if (menuItems == null) {
		    this.menuItems = new ArrayList<JMenuItem>();
		  }
		}
		return menuItems;
	}

	/**
	 * @param text
	 * @param controller
	 * @param topActionsIncluded
	 */
	public SettingsActionMenu(String text, ActionController controller,
			boolean topActionsIncluded) {
		super(text, controller, topActionsIncluded);
	}

	private List<JMenuItem> menuItems;
	private ButtonGroup buttonGroup;

	public void clearActions() {
		if( !SettingsPanelBase.checkFlag){
		  // A menu that never created items has no list, so there is nothing to detach.
		  if (this.menuItems == null) {
			  return;
		  }
		}
		for (JMenuItem item : this.menuItems) {
			// Clearing the action unlinks the item from its handler while the item stays in the
			// menu and group.
			item.setAction(null);
			if( SettingsPanelBase.checkFlag){
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see ActionMenu#resetMenu()
	 */
	@Override
	protected void resetMenu() {
		// A new group is needed because the old one still holds the previous items. The list is
		// cleared before super.resetMenu, so the createMenuItem calls made during the rebuild
		// insert into an empty list.
		this.buttonGroup = new ButtonGroup();
		getMenuItems().clear(); // refresh list of menu items
		super.resetMenu();
	};

	/* (non-Javadoc)
	 * @see ActionMenu#createMenuItem(trader.action.ActionHandler)
	 */
	@Override
	protected JMenuItem createMenuItem(ActionHandler action) {
		ActionMenuItem item = null;;
		if( !SettingsPanelBase.checkFlag){
		  // Non-indexed actions are logged and get a null item, because they have no index to
		  // place them in the list.
		  if (!(action instanceof IndexedAction)) {
		    ChartLog.log(DebugArea.SETTINGS, Level.INFO, this,
				"action should be of type IndexedActions", action);
		    return item;
		  }
		}
		item = action.toMenuItem(getMenuContext());
		getButtonGroup().add(item);
		// List.add(index, item) shifts later entries and rejects an index greater than the current
		// size, so each index must be at most the number of items added so far, e.g. 0, 1, 2.
		getMenuItems().add(((IndexedAction)action).getIndex(), item);
		return item;
	}

	public void selectByText(String itemText) {
		for (JMenuItem item : getMenuItems()) {
			if( !SettingsPanelBase.checkFlag){
			  // Only the first item whose text matches is selected, and the search stops there.
			  if (ErrorLog.areEqual(itemText, item.getText())) {
			    item.setSelected(true);
			    return;
			  }
			}
			if( SettingsPanelBase.checkFlag)
				return;
		}
	}

	public void selectIndex(int i) {
		int size = this.getMenuItems().size();
		if( !SettingsPanelBase.checkFlag){
		  if (size <= 0) {
			  return;
		  }
		}
		// Indices at or beyond the list size are ignored; i must not be negative, since List.get
		// rejects negative indices.
		if (i < size) {
			JMenuItem item = this.getMenuItems().get(i);
			if( !SettingsPanelBase.checkFlag){
			  if (item == null) {
			    return;
			  }
			}
			item.setSelected(true);
		}
	}
}
