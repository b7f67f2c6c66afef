package trader.option.gui;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ListSelectionModel;

import jalrorio.FilterSettings;

import trader.option.data.OptionModel;

/**
 * A filter that keeps the values of the last chain snapshot and the ones selected among them.
 * The listener hears the values given and each selection the user makes; the selection is kept
 * in the settings under the filter's key.
 */
class SnapshotStore extends SeriesRenderer {
	private static final long serialVersionUID = 1L;
	private static final String ALL = "All";

	private final BuildFlags2 m_listener;
	private FilterSettings m_settings;
	private String m_key;
	private boolean m_exclusive;
	private final List<String> m_values = new ArrayList<>();
	private final Set<String> m_selected = new LinkedHashSet<>();

	SnapshotStore(BuildFlags2 listener, FilterSettings settings) {
		m_listener = listener;
		m_settings = settings;
		setText(ALL);
		setFocusable(false);
		addActionListener(this::showChoices);
	}

	@Override
	public void load(FilterSettings settings, String key) {
		load(settings, key, false);
	}

	@Override
	public void load(FilterSettings settings, String key, boolean exclusive) {
		m_settings = settings;
		m_key = key;
		m_exclusive = exclusive;
		m_selected.clear();
		List<String> kept = settings.getValues(key);
		if (kept != null) {
			m_selected.addAll(kept);
		}
		updateText();
	}

	@Override
	public void clear() {
		m_selected.clear();
		store();
		updateText();
	}

	@Override
	public void setValues(Object[] values) {
		m_values.clear();
		for (Object value : values) {
			m_values.add(value instanceof Double ? OptionModel.format((Double) value) : String.valueOf(value));
		}
		m_listener.accept(values);
		updateText();
	}

	@Override
	public String getSelectionText() {
		return m_selected.isEmpty() ? ALL : String.join(", ", m_selected);
	}

	@Override
	public Object[] getSelection() {
		return m_selected.toArray();
	}

	/** Keeps the values chosen in the popup, one only for an exclusive filter. */
	@Override
	protected void selectionChosen(Object[] selected) {
		m_selected.clear();
		for (Object value : selected) {
			if (!m_exclusive || m_selected.isEmpty()) {
				m_selected.add(String.valueOf(value));
			}
		}
		store();
		m_listener.selectionChanged(m_selected.toArray());
		updateText();
	}

	/** Opens the popup of the values below the button, unless it shows already. */
	private void showChoices(ActionEvent event) {
		if (isPopupShown()) {
			return;
		}
		SeriesList list = SeriesRenderer.accessList(this);
		list.setSelectionMode(m_exclusive ? ListSelectionModel.SINGLE_SELECTION : ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setValues(m_values, m_selected);
		SelectorPopup popup = new SelectorPopup(this);
		SeriesRenderer.accessSetPopup(this, popup);
		setPopupShown(true);
		popup.setVisible(true);
	}

	private void store() {
		if (m_settings != null && m_key != null) {
			m_settings.setValues(m_key, new ArrayList<>(m_selected));
		}
	}

	/** "All", the one value selected, or how many of the values are. */
	private void updateText() {
		setText(m_selected.isEmpty() ? ALL : m_selected.size() == 1 ? m_selected.iterator().next()
				: m_selected.size() + "/" + m_values.size());
		setToolTipText(getSelectionText());
	}
}
