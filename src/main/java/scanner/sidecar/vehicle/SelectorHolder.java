package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.DefaultSelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

/**
 * The model for the selector components
 */
class SelectorHolder extends DefaultSelectorModel {
	/** The holder model */
	private final SelectorTheme model = new SelectorTheme();

	/** The parent */
	final SelectorHost parent;

	/** 
	 * Instantiate a new instance of this class
	 * @param	parent		The parent to use */
	SelectorHolder(SelectorHost parent) {
		super();
		this.parent = parent;
	}

	@Override
	public SelectorTheme getStyle() {
		// Every call returns the same theme, created once when the holder is constructed.
		return this.model;
	}
}
