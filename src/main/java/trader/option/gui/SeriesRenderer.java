package trader.option.gui;

import jalrorio.FilterSettings;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JWindow;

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

	/** The values that the filter lets through now; none lets every value through. */
	public abstract Object[] getSelection();

	/** The user chose the values in the popup of the filter. */
	protected abstract void selectionChosen(Object[] selected);

	private final SeriesList m_list = new SeriesList();
	private JWindow m_popup;
	private boolean m_popupShown;

	/** Whether the popup of the values shows. */
	public boolean isPopupShown() {
		return m_popupShown;
	}

	public void setPopupShown(boolean shown) {
		m_popupShown = shown;
	}

	/** The list of the values that the popup shows. */
	static SeriesList accessList(SeriesRenderer renderer) {
		return renderer.m_list;
	}

	static Object[] accessSelection(SeriesRenderer renderer) {
		return renderer.getSelection();
	}

	/** Hears the values chosen in the popup. */
	static BuildFlags2 accessListener(final SeriesRenderer renderer) {
		return new BuildFlags2() {
			@Override
			public void selectionChanged(Object[] selected) {
				renderer.selectionChosen(selected);
			}
		};
	}

	/** The popup that shows, or null once it is gone. */
	static void accessSetPopup(SeriesRenderer renderer, JWindow popup) {
		renderer.m_popup = popup;
	}

	/** True when both hold the same values, in any order. */
	static boolean sameSelection(Object[] a, Object[] b) {
		Set<Object> first = new HashSet<Object>(Arrays.asList(a == null ? new Object[0] : a));
		Set<Object> second = new HashSet<Object>(Arrays.asList(b == null ? new Object[0] : b));
		return first.equals(second);
	}
}
