package scanner.sidecar.vehicle;

import trader.common.tag.ActionTag;

class PackingRefresher extends LabeledComponent<PackingItem> {

	final PackingPanel owner10;


	PackingRefresher(PackingPanel owner, ActionTag tag, PackingItem item) {
		super(owner, tag, item);
		this.owner10 = owner;
	}

	@Override
	public void refresh() {
		// Label visibility before the change is compared with the selection. When they match,
		// nothing is repacked or revalidated.
		boolean starting = getLabel().isVisible();
		boolean selected = getComponent().isSelected();

		setComponentVisible(selected);
		if (SidecarFilterPanel.flag == 0) {
			if (starting == selected) {
				return;
			}

			PackingPanel.getDialog(owner10).pack();
		}

		PackingPanel.getDialog(owner10).getRootPane().revalidate();
	}

}
