/*
 * Weight slider panel that reports changes for its row's item to the row controller's selection: a
 * state change goes to onItemStateChanged and a tree state change goes to onItemTreeStateChanged.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

class VehicleFieldSliderPanel extends WeightSliderPanel {
	VehicleFieldSliderPanel(VehicleFieldPanel v, ListSelectorModelItem item,
			FilterSelectorPanel controller) {
		super(item);
		panel = v;
		this.controller = controller;
	}

	final FilterSelectorPanel controller;
	final VehicleFieldPanel panel;

	@Override
	public void onStateChange() {
		final ListSelectorModelItem item = panel.getItem();
		panel.controller.getSelection().onItemStateChanged(item);
	}

	@Override
	public void onTreeStateChange() {
		final ListSelectorModelItem item = panel.getItem();
		panel.controller.getSelection().onItemTreeStateChanged(item);

	}

}
