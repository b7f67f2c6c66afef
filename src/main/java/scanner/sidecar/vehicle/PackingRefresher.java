/*
 * Labeled row for a packing item whose label and component are shown only while the component is
 * selected, with the packing panel's dialog resized to match.
 */
package scanner.sidecar.vehicle;

import trader.common.tag.ActionTag;

class PackingRefresher extends LabeledComponent<PackingItem> {

	final PackingPanel packingPanel;


	PackingRefresher(PackingPanel owner, ActionTag tag, PackingItem item) {
		super(owner, tag, item);
		this.packingPanel = owner;
	}

	@Override
	public void refresh() {
		// Visibility before this update, compared with the new selection to decide whether the
		// dialog needs packing.
		boolean starting = getLabel().isVisible();
		boolean selected = getComponent().isSelected();

		setComponentVisible(selected);
		if (SidecarFilterPanel.flag == 0) {
			// With flag 0 and no change in visibility, nothing is packed or revalidated. Otherwise
			// the dialog is packed first, and then its root pane is revalidated.
			if (starting == selected) {
				return;
			}

			PackingPanel.getDialog(packingPanel).pack();
		}

		PackingPanel.getDialog(packingPanel).getRootPane().revalidate();
	}

}
