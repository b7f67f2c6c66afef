package trader.option.gui;

import jalrorio.FilterSettings;

import javax.swing.JButton;

/**
 * A filter of the option chain: a button that names what the filter lets through and opens the
 * choice of values. Its "text" property changes with the selection.
 */
public abstract class SeriesRenderer extends JButton {
	private static final long serialVersionUID = 1L;

	/** Takes the selection kept under the key; the filter keeps later selections there too. */
	public abstract void load(FilterSettings settings, String key);

	/** As load; an exclusive filter lets one value through at a time. */
	public abstract void load(FilterSettings settings, String key, boolean exclusive);

	/** Selects no value, which lets every value through. */
	public abstract void clear();

	/** The values to choose from. */
	public abstract void setValues(Object[] values);

	/** What the filter lets through, as its tooltip says it. */
	public abstract String getSelectionText();
}
