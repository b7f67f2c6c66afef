/*
 * Search field that passes each text change to the bordered list panel that owns it, which
 * refilters its rows.
 */
package feature.sidecar;

import scanner.sidecar.vehicle.SearchFieldFilter;

class DbTextField extends SearchFieldFilter {
	final BorderedItemListPanel owner;

	DbTextField(BorderedItemListPanel panel) {
		this.owner = panel;
	}

	@Override
	protected void onTextChanged(String title) {
		this.owner.onTitle(title);
	}
}
