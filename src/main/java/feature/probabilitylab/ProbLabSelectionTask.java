/*
 * Applies a selection for the controller of an ExchangeChangeListener. With ALT_FLOW off, it does
 * nothing while the controller is pending, writes the key into the panel's model and options when
 * the controller has a selection, and otherwise selects the item in the combo.
 */
package feature.probabilitylab;

class ProbLabSelectionTask implements Runnable {
	final String key;
	final String item;
	final ExchangeChangeListener owner;

	ProbLabSelectionTask(ExchangeChangeListener owner, String key, String item) {
		this.owner = owner;
		this.key = key;
		this.item = item;
	}
	@Override
	public void run() {
		boolean apply = ProbLabController.isPending(owner.controller);
		if (!ProbLabController.ALT_FLOW) {
			if (apply)
				return;
			apply = ProbLabController.hasSelection(owner.controller);
		}
		if (apply) {
			ProbLabController.panelOf(owner.controller).getModel().setSelection(key);
			ProbLabController.panelOf(owner.controller).getOptions().setSelection(key);
			if (!ProbLabController.ALT_FLOW)
				return;
		}
		ProbLabController.combo(owner.controller).setSelectedItem(item);
	}
}
