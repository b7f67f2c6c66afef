package scanner.sidecar.vehicle;

import feature.font.FontType;

import feature.pb.ui.sidecar.WeightSliderPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

import scanner.sidecar.vehicle.fields.selector.ItemPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;

/**
 * Item panel that shows a weight slider for its item
 */
class FontSelectorPanel extends ItemPanel {
	/** The parent to use */
	private final CompanyFilterPanel owner;
	
	/** The weight slider panel */
	private final WeightSliderPanel weightSlider;
	
	/**
	 * Construct a new instance of this class
	 * @param		owner	the owner
	 * @param		model	the model
	 * @param		item	the model item
	 * @param		type	the font type
	 */
	public FontSelectorPanel(CompanyFilterPanel owner, SelectorModel model, ListSelectorModelItem item, FontType type) {
		super(model, item);
		
		this.owner = owner;
		
		this.weightSlider = new WeightSliderPanel(item);
		this.weightSlider.setBorder(new EmptyBorder(2, 0, 2, 0));
		
		// The slider is given a fixed 140 by 12 preferred size.
		this.weightSlider.setConfigurationsWithSize(new WeightSliderProvider(this), new Dimension(140, 12));
		this.weightSlider.createActionButton(new RemoveItemActionListener(this));
		// The slider and the action button are both installed before layoutComponents is called
		// with the font type.
		this.weightSlider.layoutComponents(type);		
		
		this.setLayout(new BorderLayout(1, 1));
		// The single child goes to the BorderLayout centre, so it fills the panel.
		this.add(this.weightSlider);
	}

	/**
	 * Package-level access to the owner for helper classes that are built with this panel.
	 */
	static CompanyFilterPanel getOwner(FontSelectorPanel panel) {
		return panel.owner;
	}
}
