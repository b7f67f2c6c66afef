/*
 * Selector row that wraps a weight slider panel for one list item. The constructor configures that
 * panel from the selector model and the controller's selection. It builds either a caption for the
 * scaled item or sliders with the item's formatted primary and secondary values, then adds the
 * panel at the top. updateView only refreshes the sliders.
 */
package feature.pb.ui.sidecar;

import java.awt.BorderLayout;
import java.awt.Color;

import jutils.ErrorLog;

import scanner.filter.WeightSliderConfigurations;
import scanner.sidecar.vehicle.fields.selector.LabelItemPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.ColumnTreeUtils;

class VehicleFieldPanel extends LabelItemPanel {

	public VehicleFieldPanel(FilterSelectorPanel controller,
			ListSelectorModel listModel, SelectorModel model,
			ListSelectorModelItem item) {
		super(model, item);
		this.controller = controller;
		stateListener = new VehicleFieldSliderPanel(this, item, controller);
		final Color sliderColor = model.getStyle().getColor();
		if (sliderColor != null)
			stateListener.setSliderColor(sliderColor);
		// The scaled item is recognised by its id, not by identity.
		boolean scaled = ErrorLog.areEqual(item.getId(), ListSelectorModel.SCALED_ITEM
				.getId());
		final boolean hasSliders = controller.getSelection().hasSliders();
		// Indent and extra component apply only when the selection has sliders; the gap is the
		// item's depth in the column tree.
		if (hasSliders) {
			stateListener.setGap(ColumnTreeUtils.depthOf(item));

			if (item.hasExtraComponent())
				stateListener.setExtraComponent(createExtraComponent());
		}
		// Runs after the gap and extra component are set and before the caption or sliders are
		// built.
		stateListener.initComponents();

		// the scaled item shows the caption of the first weight configuration instead of sliders
		if (scaled) {
			final WeightSliderConfigurations configurations = listModel.getWeightConfigurations();
			if (configurations != null) {
				final String caption;
				// An empty configuration list sets a null caption, while a null list leaves the
				// caption untouched.
				if (configurations.size() > 0) {
					caption = configurations.get(0).getCaption();
				} else {
					caption = null;
				}
				stateListener.setCaptionText(caption);
			}
		} else
		{
			final String totalPrice = model.formatValue(item, "primary");
			final String premiumReduction = model.formatValue(item, "secondary");
			stateListener.buildSliders(listModel, WeightSliderPanel.SLIDER_SIZE, null, totalPrice, premiumReduction);
		}

		stateListener.setTextStyle(getSelectorModel().getStyle()
				.getTextStyle());
		// Fonts are scaled only for the scaled item.
		stateListener.setScaleFonts(scaled);
		stateListener.layoutComponents(FilterSelectorPanel.getFontType(controller));
		stateListener.refreshSliders();

		setLayout(new BorderLayout());
		add(stateListener, BorderLayout.NORTH);
	}

	private final WeightSliderPanel stateListener;
	final FilterSelectorPanel controller;

	@Override
	public void updateView() {
		stateListener.refreshSliders();
	}

	@Override
	protected void initLayout() {

	}

}
