/*
 * Tracks which of several view type combos is active. applySpec makes the first visible combo the
 * active one. When that changes, it carries the old combo's view type over to a compatible type in
 * the new combo, then filters the active combo's model by the account spec.
 */
package portfolio.view;

import jalrotor.def.AccountSpec;

class ViewTypeSelector {
	private final ViewTypeComboBox[] items;
	private ViewTypeComboBox selected;
	
	public ViewTypeSelector(ViewTypeComboBox... selectors) {
		items = selectors;
	}
	
	public void applySpec(AccountSpec pa) {
	    ViewTypeComboBox selection = selected;
	    // If no combo is visible, the previously active combo stays active.
	    for (ViewTypeComboBox selector : items) {
	        if (selector.isVisible()) {
	            selected = selector;
	            break;
	        }
	    }
        // Carry-over happens only on a switch between two combos; on the first call the previous
        // combo is null and nothing is copied.
        if ((selection != null) && (selected != null) && (selection != selected)) {
            ViewType target = selection.getSelectedItem();
            ViewType compatible = (target != null) ? findCompatible(selected, target, pa) : null;
            // The compatible type is allowed by the spec, so the applyFilter call that follows
            // keeps it selected.
            if (compatible != null) {
                selected.setSelectedItem(compatible);
            }                    
        }
        if (selected == null) {
            return;
        }
	    ((FilteredComboModel)selected.getModel()).applyFilter(pa);
	}
	
	/**
	 * Returns the first item, in model order, that shares a group with the current selection and
	 * is allowed by the spec; null when there is none.
	 */
	private ViewType findCompatible(ViewTypeComboBox targetCombo, ViewType currentSelection, AccountSpec pa) {
		for (int i=0; i < targetCombo.getModel().getSize(); i++) {
			ViewType candidate = targetCombo.getItemAt(i);
			if ((candidate != null) && currentSelection.shareGroup(candidate) && candidate.allowed(pa)) {
				return candidate;
			}
		}
		return null;
	}
}
