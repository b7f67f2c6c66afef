package trader.option.gui;

import jalrorio.ComboModel;
import jalrorio.FilterSettings;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;

import trader.option.data.OptionModel;

/**
 * A filter of the option chain: a button that names what the filter lets through and opens the
 * choice of values. It keeps the values of the last chain snapshot and the ones selected among
 * them; the creator hears the values given and each selection the user makes, and the selection
 * is kept in the settings under the filter's key. No value selected lets every value through.
 */
public abstract class ChainFilterButton extends JButton {
	private static final long serialVersionUID = 1L;
	private static final String ALL = "All";

	private final SeriesList m_list = new SeriesList();
	private final ChainFilterListener m_creator;
	private FilterSettings m_settings;
	private String m_key;
	private boolean m_exclusive;
	private final List<String> m_values = new ArrayList<>();
	private final Set<String> m_selected = new LinkedHashSet<>();
	private JWindow m_popup;
	private boolean m_popupShown;

	/** A filter whose selection is kept in the settings once it is loaded under a key. */
	protected ChainFilterButton(ChainFilterListener creator, FilterSettings settings) {
		m_creator = creator;
		m_settings = settings;
		setText(ALL);
		setFocusable(false);
		addActionListener(this::showChoices);
	}

	/** A filter that keeps its selection only once it is loaded under a key. */
	protected ChainFilterButton(ChainFilterListener creator, TableSelectionListener target) {
		this(creator, (FilterSettings) null);
	}

	/** Takes the selection kept under the key; the filter keeps later selections there too. */
	public void load(FilterSettings settings, String key) {
		load(settings, key, false);
	}

	/** As load; an exclusive filter lets one value through at a time. */
	public void load(FilterSettings settings, String key, boolean exclusive) {
		m_settings = settings;
		m_key = key;
		m_exclusive = exclusive;
		m_selected.clear();
		List<String> kept = settings.getValues(key);
		if (kept != null) {
			m_selected.addAll(kept);
		}
		updateText(false);
	}

	/**
	 * Adds a combo to the values to choose from, under its key; a selected one is let through at
	 * once. A key that is there already is left as it is.
	 */
	public void add(ComboModel combo, String key, boolean selected) {
		if (combo == null || key == null || m_values.contains(key)) {
			return;
		}
		m_values.add(key);
		if (selected && (!m_exclusive || m_selected.isEmpty())) {
			m_selected.add(key);
			store();
		}
		updateText(false);
	}

	/** Selects no value, which lets every value through. */
	public void clear() {
		m_selected.clear();
		store();
		updateText(false);
	}

	/** The values to choose from. */
	public void setValues(Object[] values) {
		m_values.clear();
		for (Object value : values) {
			m_values.add(value instanceof Double ? OptionModel.format((Double) value) : String.valueOf(value));
		}
		m_creator.accept(values);
		updateText(false);
	}

	/** The values to choose from, none when there are none. */
	public void setSeries(Object... series) {
		setValues(series == null ? new Object[0] : series);
	}

	/** What the filter lets through, as its tooltip says it. */
	public String getSelectionText() {
		return m_selected.isEmpty() ? ALL : String.join(", ", m_selected);
	}

	/** The values that the filter lets through now; none lets every value through. */
	public Object[] getSelection() {
		return m_selected.toArray();
	}

	/** Whether every value to choose from is selected. */
	public boolean isAllSelected() {
		return !m_values.isEmpty() && m_selected.size() == m_values.size();
	}

	/** An exclusive filter needs its one value selected. */
	public boolean isRequired() {
		return m_exclusive;
	}

	/**
	 * Shows "All", the one value selected, or how many of the values are; now tells that the text
	 * is wanted at once, with no later check.
	 */
	public void updateText(boolean now) {
		setText(m_selected.isEmpty() ? ALL : m_selected.size() == 1 ? m_selected.iterator().next()
				: m_selected.size() + "/" + m_values.size());
		setToolTipText(getSelectionText());
	}

	/** Keeps the values chosen in the popup, one only for an exclusive filter. */
	protected void selectionChosen(Object[] selected) {
		m_selected.clear();
		for (Object value : selected) {
			if (!m_exclusive || m_selected.isEmpty()) {
				m_selected.add(String.valueOf(value));
			}
		}
		store();
		m_creator.selectionChanged(m_selected.toArray());
		updateText(false);
	}

	/** Whether the popup of the values shows. */
	public boolean isPopupShown() {
		return m_popupShown;
	}

	public void setPopupShown(boolean shown) {
		m_popupShown = shown;
	}

	/** Opens the popup of the values below the button, unless it shows already. */
	private void showChoices(ActionEvent event) {
		if (isPopupShown()) {
			return;
		}
		m_list.setSelectionMode(m_exclusive ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_list.setValues(m_values, m_selected);
		SelectorPopup popup = new SelectorPopup(this);
		m_popup = popup;
		setPopupShown(true);
		popup.setVisible(true);
	}

	private void store() {
		if (m_settings != null && m_key != null) {
			m_settings.setValues(m_key, new ArrayList<>(m_selected));
		}
	}

	/** The list of the values that the popup shows. */
	static SeriesList accessList(ChainFilterButton renderer) {
		return renderer.m_list;
	}

	static Object[] accessSelection(ChainFilterButton renderer) {
		return renderer.getSelection();
	}

	/** Hears the values chosen in the popup. */
	static ChainFilterListener accessListener(final ChainFilterButton renderer) {
		return new ChainFilterListener() {
			@Override
			public void selectionChanged(Object[] selected) {
				renderer.selectionChosen(selected);
			}
		};
	}

	/** The popup that shows, or null once it is gone. */
	static void accessSetPopup(ChainFilterButton renderer, JWindow popup) {
		renderer.m_popup = popup;
	}

	/** True when both hold the same values, in any order. */
	static boolean sameSelection(Object[] a, Object[] b) {
		Set<Object> first = new HashSet<Object>(Arrays.asList(a == null ? new Object[0] : a));
		Set<Object> second = new HashSet<Object>(Arrays.asList(b == null ? new Object[0] : b));
		return first.equals(second);
	}
}
