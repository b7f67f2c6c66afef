/*
 * Runnable that refreshes the contracts selector dialog: only when the owner's panel still has a
 * dialog whose selector holds this exact selection model does it rebuild the selector, repack and
 * reposition the window, and focus the company input.
 */
package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

class FocusWindowTask implements Runnable {
	final SelectorTreeModel target;
	final ContractNameLoader owner;

	FocusWindowTask(ContractNameLoader owner, SelectorTreeModel target) {
		this.owner = owner;
		this.target = target;
	}

	@Override
	public void run() {
		if (ContractsFilterPanel.getFilterDialog(owner.panel) != null && ContractsFilterPanel.getFilterDialog(owner.panel).getSelectorPanel().getSelection() == target) {
			ContractsFilterPanel.getFilterDialog(owner.panel).getSelectorPanel().rebuild();
			ContractsFilterPanel.getFilterDialog(owner.panel).pack();
			ContractsFilterPanel.getFilterDialog(owner.panel).updateLocation();
			CompanyFilterPanel.companySelectorOf((CompanyFilterPanel) ContractsFilterPanel.getFilterDialog(owner.panel).getSelectorPanel()).requestFocus();
		}
	}
}
