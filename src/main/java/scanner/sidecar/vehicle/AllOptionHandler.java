/*
 * Keeps a switch's "ALL" entry consistent with the individually chosen items by comparing each new
 * selection with the previous one. The first matching case schedules a follow-up task through
 * ErrorLog.invokeLater and marks the change as handled. The new selection is stored on the
 * parent's filter in every case. The handler applies the selection to the parent panel and fires
 * its change event itself only when no case matched.
 */
package scanner.sidecar.vehicle;

import veldaren.switchcomponent.JSwitch;
import veldaren.switchcomponent.SwitchSelectionListener;

import jutils.ArString;
import jutils.ErrorLog;

import scanner.OptionGroup;

class AllOptionHandler extends SwitchSelectionListener {
	
	final OptionGroup owner;
	final JSwitch switchComponent;
	final ArString allItems;
	final SwitchFilterPanel parent;
	
	AllOptionHandler(SwitchFilterPanel owner, OptionGroup popup, JSwitch switchComponent, ArString allVisibleItems) {
		this.parent = owner;
		this.owner = popup;
		this.switchComponent = switchComponent;
		this.allItems = allVisibleItems;
	}
	
	@Override
	public void selectionChanged(ArString oldSelected, ArString newSelected) {
		// Keeps the "ALL" entry in step with the other selected items.
		ArString originalUnavailable = newSelected.minus(oldSelected);
		boolean handled = false;
		// The difference holds only the items just added. If the option group reports them as
		// exclusive, that case wins over every ALL rule below.
		if (!originalUnavailable.isEmpty() && this.owner.isExclusive(originalUnavailable)) {
			oldSelected.copy().remove("ALL");
			handled = true;
			ErrorLog.invokeLater(new ExclusiveSelectionTask(this, newSelected));
		} else if (!newSelected.contains("ALL") && oldSelected.contains("ALL")) {
			handled = true;
			ErrorLog.invokeLater(new ClearSelectionTask(this));
		} else if (oldSelected.contains("ALL") && newSelected.size() != allItems.size()) {
			handled = true;
			ArString withoutAll = newSelected.copy();
			withoutAll.remove("ALL");
			ErrorLog.invokeLater(new ReplaceSelectionTask(this, withoutAll));
		} else if (newSelected.size() == allItems.size() - 1 && !newSelected.contains("ALL")) {
			handled = true;
			ErrorLog.invokeLater(new ApplyItemsTask(this));
		} else if (newSelected.contains("ALL") && !oldSelected.contains("ALL")) {
			handled = true;
			ErrorLog.invokeLater(new ParentRefreshTask(this));
		}

		// This runs whichever branch was taken, so the filter always holds the raw new selection.
		parent.getFilter().setSelection(newSelected);
		
		// Handled cases skip the direct apply and fire.
		if (!handled) {
			SwitchFilterPanel.applySelection(parent, newSelected);
			SwitchFilterPanel.fireSelectionChanged(parent);
		}
	}
}
